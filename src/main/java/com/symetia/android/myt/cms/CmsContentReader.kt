/*
 * Reads CMS text by key from a fixed map and can fill ${name} placeholders from a map or turn the
 * text into markup through ViewUtils.getHtmlText. Each single-placeholder overload wraps its pair
 * in a map and calls the map-based get.
 */
package com.symetia.android.myt.cms

import com.symetia.android.myt.views.util.ViewUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

class CmsContentReader(private val cmsContents : Map<String, String>) {
    /**
     * getValue throws NoSuchElementException for an absent key, as do the other key-based lookups
     * below.
     */
    operator fun get(key: String) = cmsContents.getValue(key)

    val allValues: List<String> get() = cmsContents.values.toList()

    fun getMarkupText(key: String): CharSequence {
        return ViewUtils.getHtmlText(cmsContents.getValue(key))!!
    }

    operator fun get(key: String, placeholderKey: String, placeholderValue: String) =
        this.get(key, mapOf(placeholderKey to placeholderValue))

    fun getMarkupText(key: String, placeholderKey: String, placeholderValue: String): CharSequence =
        ViewUtils.getHtmlText(this[key, mapOf(placeholderKey to placeholderValue)])!!

    operator fun get(key: String, placeholders: Map<String, String>): String {
        return replacePlaceholders(cmsContents.getValue(key), placeholders)
    }

    /**
     * For example, "Hi ${name}" with name=Ana gives "Hi Ana". A placeholder missing from the map
     * becomes empty text, and quoteReplacement keeps any $ or \ in a value literal.
     */
    private fun replacePlaceholders(content: String, parameters: Map<String, String>): String {
        val result = StringBuffer()
        val pattern = Pattern.compile(PATTERN, Pattern.DOTALL)
        val matcher = pattern.matcher(content)
        while (matcher.find()) {
           val placeholderKey = matcher.group(1)
            val realValue = parameters[placeholderKey] ?: ""
            matcher.appendReplacement(result, Matcher.quoteReplacement(realValue))
        }
        matcher.appendTail(result)
        return result.toString()
    }
}
