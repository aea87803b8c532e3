package com.symetia.android.myt.support

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.android.myt.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The subscription support screen reads raw/top_tips as a JSON array of TopTips; each card shows the
 * drawable named by imageName, and the detail screen's CTA acts on learnMoreType.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TopTipsRawTest {

    @Test
    fun topTipsParseWithImagesAndKnownLearnMoreTypes() {
        val context = RuntimeEnvironment.getApplication()
        val json = context.resources.openRawResource(R.raw.top_tips).bufferedReader().use { it.readText() }
        val tips: List<TopTips> = Gson().fromJson(json, object : TypeToken<List<TopTips>>() {}.type)

        assertFalse(tips.isEmpty())
        tips.forEach { tip ->
            assertNotEquals(tip.imageName, 0, context.resources.getIdentifier(tip.imageName, "drawable", context.packageName))
            assertTrue(tip.learnMoreType, tip.learnMoreType in listOf("SERVICES", "OFFERS", "PAYMENT_HISTORY"))
            assertFalse(tip.title, tip.advantages.isEmpty())
        }
    }
}
