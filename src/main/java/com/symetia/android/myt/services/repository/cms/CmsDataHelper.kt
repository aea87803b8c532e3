/*
 * Builds CMS seed data by reading JSON arrays from class-path resources and parsing them with Gson
 * through the New Relic instrumentation wrapper. Toggles come from one file. Contents come from
 * three files, markup text, plain text and URLs, merged in that order into one list. Each resource
 * is found through the class loader of LoopBackInterceptor, so the JSON files must be visible to
 * that loader.
 */
package com.symetia.android.myt.services.repository.cms

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.symetia.android.myt.services.repository.LoopBackInterceptor

// Loads bundled CMS data from JSON files on the class path.
object CmsDataHelper {

    private const val FEATURE_TOGGLE_JSON = "featureToggle.json"
    private const val CMS_TEXT_JSON = "dynamicText.json"
    private const val CMS_URL_JSON = "dynamicUrl.json"
    private const val CMS_MARKUP_TEXT_JSON = "dynamicMarkUpText.json"

    /**
     * Reads the whole resource as UTF-8 and parses it as a JSON array of toggle objects.
     */
    fun getFeatureTogglesFromFile(): List<CmsFeatureToggle> {
        val gson = Gson()
        val inputStream =
            LoopBackInterceptor::class.java.classLoader?.getResource(FEATURE_TOGGLE_JSON)
        val string = inputStream?.readBytes()
        val baseResponse: Array<CmsFeatureToggle> =
            GsonInstrumentation.fromJson(gson, string?.toString(Charsets.UTF_8), Array<CmsFeatureToggle>::class.java)
        return baseResponse.toList()
    }

    /**
     * The list keeps file order and may repeat a name across files. If it is saved through the
     * REPLACE insert in CmsContentsDao, the later entry wins, so a URL entry beats a text entry,
     * which beats a markup entry.
     */
    fun getCmsContentsFromFile(): List<CmsContent> {
        val gson = Gson()
        val inputStreamMarkupText =
            LoopBackInterceptor::class.java.classLoader?.getResource(CMS_MARKUP_TEXT_JSON)
        val stringMarkup = inputStreamMarkupText?.readBytes()

        val baseResponseMarkUp: Array<CmsContent> =
            GsonInstrumentation.fromJson(gson, stringMarkup?.toString(Charsets.UTF_8), Array<CmsContent>::class.java)

        val inputStreamText =
            LoopBackInterceptor::class.java.classLoader?.getResource(CMS_TEXT_JSON)
        val stringText = inputStreamText?.readBytes()

        val baseResponseText: Array<CmsContent> =
            GsonInstrumentation.fromJson(gson, stringText?.toString(Charsets.UTF_8), Array<CmsContent>::class.java)


        val inputStreamUrl =
            LoopBackInterceptor::class.java.classLoader?.getResource(CMS_URL_JSON)
        val stringUrl = inputStreamUrl?.readBytes()

        val baseResponseUrl: Array<CmsContent> =
            GsonInstrumentation.fromJson(gson, stringUrl?.toString(Charsets.UTF_8), Array<CmsContent>::class.java)
        val cmsContent = mutableListOf<CmsContent>().apply {
            addAll(baseResponseMarkUp.toList())
            addAll(baseResponseText.toList())
            addAll(baseResponseUrl.toList())
        }
        return cmsContent
    }

}
