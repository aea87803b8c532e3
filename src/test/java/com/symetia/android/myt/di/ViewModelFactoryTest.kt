/*
 * Checks ViewModelFactory as its Dagger-generated factory builds it from a map of ViewModel class
 * to provider. A registered class is created anew on each call, and a requested supertype resolves
 * to an assignable registered entry. An unregistered class raises IllegalArgumentException, and a
 * provider's own exception surfaces as the cause of a RuntimeException.
 */
package com.symetia.android.myt.di

import androidx.lifecycle.ViewModel
import dagger.internal.MapProviderFactory
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import javax.inject.Provider

class ViewModelFactoryTest {

    /**
     * BaseModel is reachable only through its registered subclass ScreenModel, which exercises the
     * supertype lookup; OtherModel is never registered.
     */
    abstract class BaseModel : ViewModel()
    class ScreenModel : BaseModel()
    class OtherModel : ViewModel()
    class BrokenModel : ViewModel()

    /**
     * A single shared instance, so the test can check by identity that it is the surfaced cause.
     */
    private val broken = IllegalStateException("no backend")

    /** Built the way DaggerAndroidAppComponent builds it: a map provider handed to ViewModelFactory_Factory. */
    private fun factory(): ViewModelFactory {
        /**
         * The capacity of 2 matches the two entries put into the map.
         */
        val map = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(2)
            .put(ScreenModel::class.java, Provider<ViewModel> { ScreenModel() })
            .put(BrokenModel::class.java, Provider<ViewModel> { throw broken })
            .build()
        return ViewModelFactory_Factory.create(map).get()
    }

    @Test
    fun createsTheRegisteredViewModelAnewOnEachCall() {
        val factory = factory()
        val first = factory.create(ScreenModel::class.java)
        assertTrue(first is ScreenModel)
        assertNotSame(first, factory.create(ScreenModel::class.java))
    }

    @Test
    fun supertypeFallsBackToAnAssignableEntryAndUnknownOrFailingCreatorsThrow() {
        val factory = factory()
        assertTrue(factory.create(BaseModel::class.java) is ScreenModel)
        try {
            factory.create(OtherModel::class.java)
            fail("unknown class must be rejected")
        } catch (e: IllegalArgumentException) {
        }
        try {
            factory.create(BrokenModel::class.java)
            fail("creator failure must surface")
        } catch (e: RuntimeException) {
            assertSame(broken, e.cause)
        }
    }
}
