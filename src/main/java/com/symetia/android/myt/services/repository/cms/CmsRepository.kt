/*
 * Keeps feature toggles and CMS text and URL content in step between bundled files, a local
 * database and Firebase Remote Config, and hands them to the app. init must run before fetchCms or
 * isDebugMode, because remoteConfig is lateinit. fetchCms loads the toggle map from the database
 * when it is empty, then fetches and activates remote values. saveFetchedValues parses four JSON
 * strings and compares their SHA-1 checksums with those kept in SharedPreferences, writing only
 * the sets that changed. Database and preference work runs on one single-thread executor, and the
 * in-memory toggle map is swapped as a whole rather than edited.
 */
package com.symetia.android.myt.services.repository.cms

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.Repository
import com.symetia.android.myt.services.util.Either
import com.symetia.android.myt.services.util.StringUtils
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CmsRepository @Inject constructor(
    val cmsDBDataSource: CmsDBDataSource
) : Repository() {

    val TAG = "CMS Manager"

    /**
     * With a single worker thread, seeding, loading, saving and debug overrides run one at a time
     * in the order they were queued.
     */
    private val IO_EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Always replaced by a new map, never mutated, so volatile is enough for other threads to see
     * the latest map; the JVM name keeps the getter from clashing with getFeatureToggles.
     */
    @Volatile
    @get:JvmName("featureToggleMap")
    var featureToggles: Map<String, Boolean> = HashMap()

    fun getFeatureToggles() = featureToggles

    private lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The JVM names keep the property accessors from clashing with the explicit getter and setter
     * below, which have the same signatures.
     */
    @get:JvmName("featureToggleUnderTestValue") @set:JvmName("featureToggleUnderTestValue")
    var featureToggleUnderTest: Boolean = false

    fun getFeatureToggleUnderTest() = featureToggleUnderTest

    fun setFeatureToggleUnderTest(value: Boolean) {
        featureToggleUnderTest = value
    }

    var cacheExpiration: Long = 0

    /**
     * The lock covers only queuing the task; the database reads and the insert happen later on the
     * executor thread.
     */
    @Synchronized
    fun updateCmsOnPackageUpgrade() {
        IO_EXECUTOR.execute {
            val existingCmsFeatureToggles = cmsDBDataSource.getAllCmsToggles()
            val existingCmsContents = cmsDBDataSource.getAllCmsContents()
            val newCmsToggles = ArrayList<CmsFeatureToggle>().also {
                it.addAll(CmsDataHelper.getFeatureTogglesFromFile())
            }
            val newCmsContents = ArrayList<CmsContent>().also {
                it.addAll(CmsDataHelper.getCmsContentsFromFile())
            }
            // Entries whose name is already stored are dropped, so only bundled entries not already
            // stored are inserted and no stored value, fetched or bundled, is replaced.
            newCmsToggles.removeAll { toggle -> existingCmsFeatureToggles.any { it.name == toggle.name } }
            newCmsContents.removeAll { content -> existingCmsContents.any { it.name == content.name } }
            // Example: with stored toggles A and B and bundled toggles A and C, only C is
            // inserted.
            cmsDBDataSource.insertCmsValues(newCmsToggles, newCmsContents)
        }
    }

    fun init(context: Context) {
        FirebaseApp.initializeApp(context)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(false).build()
        remoteConfig.setConfigSettings(configSettings)

        // isDebugMode reads back the settings applied just above; zero lets each fetch reach the
        // server, otherwise 3600000 is passed to fetch as the cache expiration.
        cacheExpiration = if (isDebugMode()) {
            0
        } else {
            3600000
        }
    }

    /**
     * Throws if init has not run yet, since remoteConfig would be uninitialised.
     */
    fun isDebugMode(): Boolean {
        return remoteConfig.info.configSettings.isDeveloperModeEnabled
    }

    /**
     * The callback gets false when the fetch or parsing fails, otherwise whether either set
     * changed; on success it runs on the executor thread.
     */
    fun fetchCms(callback: (Boolean?) -> Unit) {
        /*Get toggels update*/
        if (featureToggles.isEmpty()) {
            // Queued before any save from this fetch, so on the single executor the database load
            // cannot overwrite fresher fetched toggles.
            IO_EXECUTOR.execute {
                featureToggles = listToHashMapToggles(cmsDBDataSource.getAllCmsToggles())
            }

        }
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener {
            if (it.isSuccessful) {
                // Activation makes the fetched values the ones that getString returns below.
                remoteConfig.activateFetched()
                saveFetchedValues(callback)

            } else {
                callback(false)
            }
        }
    }

    private fun saveFetchedValues(isCMSUpdated: (Boolean?) -> Unit) {
        try {
            val featureList =
                GsonInstrumentation.fromJson(
                    Gson(),
                    remoteConfig.getString(CMS_FEATURE_TOGGLE),
                    Array<CmsFeatureToggle>::class.java
                ).toList()
            // joinToString relies on each entry's toString, so a change in any entry's string form
            // or in their order changes the checksum.
            val featureToggleCheckSum = StringUtils.sha1(featureList.joinToString())

            val markupText =
                GsonInstrumentation.fromJson(
                    Gson(),
                    remoteConfig.getString(CMS_MARKUP_TEXT), Array<CmsContent>::class.java
                ).toList()

            val dynamicText =
                GsonInstrumentation.fromJson(
                    Gson(),
                    remoteConfig.getString(CMS_DYNAMIC_TEXT), Array<CmsContent>::class.java
                ).toList()

            val dynamicUrl =
                GsonInstrumentation.fromJson(
                    Gson(),
                    remoteConfig.getString(CMS_DYNAMIC_URL), Array<CmsContent>::class.java
                ).toList()

            val cmsContents = ArrayList<CmsContent>().also {
                it.addAll(markupText)
                it.addAll(dynamicText)
                it.addAll(dynamicUrl)
            }
            val contentsCheckSum = StringUtils.sha1(cmsContents.joinToString())

            // Read before queuing; null means nothing was saved yet, so the first successful fetch
            // counts as an update.
            val existingToggleCheckSum = sharedPreferences.getString(CMS_FEATURE_TOGGLE_KEY, null)
            val existingContentsCheckSum = sharedPreferences.getString(CMS_CONTENTS_KEY, null)

            IO_EXECUTOR.execute {
                var isUpdated = false
                if (existingToggleCheckSum.isNullOrEmpty() || existingToggleCheckSum != featureToggleCheckSum) {
                    isUpdated = true
                    // Example: stored checksum differs from the new one, so the map, the checksum
                    // and the database rows are all replaced and isUpdated becomes true.
                    featureToggles = listToHashMapToggles(featureList)
                    sharedPreferences.edit().putString(CMS_FEATURE_TOGGLE_KEY, featureToggleCheckSum)
                        .apply()
                    cmsDBDataSource.cmsFeatureToggle.saveFeatureToggles(featureList)
                }

                if (existingContentsCheckSum.isNullOrEmpty() || existingContentsCheckSum != contentsCheckSum) {
                    isUpdated = true
                    sharedPreferences.edit().putString(CMS_CONTENTS_KEY, contentsCheckSum).apply()
                    cmsDBDataSource.cmsContentsDao.saveCmsContent(cmsContents)
                }
                // Invoked once, true if the toggle set, the content set or both changed.
                isCMSUpdated(isUpdated)
            }
        } catch (exception: Exception) {
            // Only failures before the task is queued, such as parse errors, land here; nothing
            // has been saved in that case.
            isCMSUpdated(false)
        }

    }

    /**
     * A later entry with the same name overwrites an earlier one: [a=true, a=false] gives a=false.
     */
    private fun listToHashMapToggles(toggle: List<CmsFeatureToggle>): Map<String, Boolean> {
        return HashMap<String, Boolean>().apply {
            toggle.forEach {
                put(it.name, it.value)
            }
        }
    }

    /*
     * function will take keys as input and return matching map with CMS Database
     */
    fun getCmsContentsForGivenKeys(key: Array<out String>): Either<Failure, Map<String, String>> {
        return cmsDBDataSource.getCmsContentsForGivenKeys(key)
    }

    fun getCmsContentsForKeysStartingWith(prefix: Array<out String>): Either<Failure, Map<String, String>> {
        // Delegates to the data source; its result or Failure is returned unchanged.
        return cmsDBDataSource.getCmsContentsForKeysStartingWith(prefix)
    }

    fun updateFeatureToggleForDebugging(
        toggleToUpdate: String,
        valueToUpdate: Boolean
    ) {
        // Overrides the in-memory value that the app reads, until the next fetched toggle set.
        IO_EXECUTOR.execute {
            // Runs on the executor after any queued saves; a later save with a changed toggle
            // checksum replaces the whole map and drops this override.
            featureToggles = featureToggles + (toggleToUpdate to valueToUpdate)
        }
    }

    companion object {
        /**
         * Remote Config parameter names; the two keys ending in _KEY name the SharedPreferences
         * entries holding checksums.
         */
        const val CMS_FEATURE_TOGGLE = "featureToggle"
        const val CMS_FEATURE_TOGGLE_KEY = "CMS_FEATURE_TOGGLE_CHECKSUM"
        const val CMS_MARKUP_TEXT = "dynamicMarkUpText"
        const val CMS_DYNAMIC_TEXT = "dynamicText"
        const val CMS_DYNAMIC_URL = "dynamicUrl"
        const val CMS_CONTENTS_KEY = "CMS_CONTENTS_CHECKSUM"
    }
}
