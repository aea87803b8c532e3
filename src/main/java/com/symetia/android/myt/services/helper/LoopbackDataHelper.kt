/*
 * Serves canned JSON response strings keyed by request URL, loaded once from classpath resources
 * when the object is first used. Two files fill the GET lookup and a third fills the POST lookup,
 * with each value being its data field turned back into JSON. Reads try an exact URL first; POST
 * falls back to the GET path, which falls back to a wildcard match on the part before the query
 * string.
 */
package com.symetia.android.myt.services.helper

import com.google.gson.Gson
import com.symetia.android.myt.services.repository.LoopBackInterceptor
import java.util.HashMap

object LoopbackDataHelper {

    data class ResultData(val url: String, val data: Any)
    /**
     * Both GET files load into this map, so a URL repeated in a later file overwrites the earlier
     * entry.
     */
    private val loopBackLookup = HashMap<String, String>()
    private val loopBackPostLookup = HashMap<String, String>()

    init {
        loadLoopBackLookupData()
    }

    fun getServiceData(url: String): String? {
        if (loopBackLookup.containsKey(url)) {
            return loopBackLookup[url]
        }

        // support for wild card search
        return loadDataWithWildCardParam(url)
    }

    fun getAllowableActionData(): String? {
        val url = "/presentation/v1/mytelstra-mobile/service-summary/allowable-actions?accountUUID=6d9056f-77df-4b13-b4b3-d9271c329b6a&assetReferenceIds=1-3MILLSZL&assetReferenceIds=1022O0000009hloQAA"
        return loopBackLookup[url]
    }

    fun getPostServiceData(url: String): String? {
        return if (loopBackPostLookup.containsKey(url)) {
            loopBackPostLookup[url]
        } else {
            getServiceData(url)
        }
    }

    private fun loadLoopBackLookupData() {
        val gson = Gson()

        updateLoopbackDataForFile(gson, "loopback.json", loopBackLookup)
        updateLoopbackDataForFile(gson, "loopback_serviceplan.json", loopBackLookup)
        updateLoopbackDataForFile(gson, "loopbackpost.json", loopBackPostLookup)
    }

    private fun updateLoopbackDataForFile(gson: Gson, filename: String, map: HashMap<String, String>) {
        val url = LoopBackInterceptor::class.java.classLoader?.getResource(filename)
        val json = url?.readText(Charsets.UTF_8)

        val items = gson.fromJson(json, Array<ResultData>::class.java)
        // Turning data back into JSON lets an entry of any JSON shape be kept as a plain string.
        items.toList().forEach { map[it.url] = gson.toJson(it.data) }
    }

    /**
     * Example: "/a/b?x=1" keeps "/a/b" and matches a key such as "/a/b?x=*"; a URL with no "?", or
     * with more than one, gives null.
     */
    private fun loadDataWithWildCardParam(url: String): String? {
        var removedParams = url.split("?")
        if (removedParams.size != 2) {
            return null
        }
        val filterUrl = removedParams[0]

        var filterData = loopBackLookup.filter { it.key.startsWith("$filterUrl?") }
        filterData = filterData.filterKeys { it.contains("=*") }

        if (filterData.size > 0) {
            // When several keys match, the one returned follows HashMap iteration order, not file
            // order.
            return filterData.entries.iterator().next().value
        }
        return null
    }
}
