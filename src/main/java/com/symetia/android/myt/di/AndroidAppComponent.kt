/*
 * Root singleton Dagger component that combines the listed modules; its builder takes the
 * MySymetiaApp instance and injects it.
 */
package com.symetia.android.myt.di

import com.symetia.android.myt.main.MySymetiaApp
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, BindsModule::class, AndroidModule::class, ViewModelsModule::class, AppModule::class])
interface AndroidAppComponent : AndroidInjector<MySymetiaApp> {
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<MySymetiaApp>()
}
