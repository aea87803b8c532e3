/*
 * Builds the argument Bundle for AddOnFragment from an add-on type string. Each recognised type
 * puts its own icon, message, button label and animation resources into an AddonVO stored under
 * FragmentUtil.PARAM_DATA. An unrecognised type yields null, so callers must check the result
 * before opening the fragment.
 */
@file:JvmName("AddonVOKt")

package com.symetia.android.myt.serviceplan.addons

import android.os.Bundle

import com.symetia.android.myt.R
import com.symetia.android.myt.util.FragmentUtil

fun getAddonData(
        type: String,
        displayName: String,
        subscriptionName: String,
        url: String,
        isActive: Boolean = false): Bundle? {

    var addonData: AddonVO? = null

    // This is the label for inactive add-ons. Each branch swaps in its own label only when
    // isActive is true, so an inactive call always shows find_out_more.
    var actionButtonText = R.string.find_out_more

    // Every branch shares the fragment_addon layout, an enabled action button and the
    // available_add_on_text_msg string. Only the icon, the content message, the active label and
    // the animation differ.
    when (type) {
        "LIVE_SPORTS_PASS" -> {
            if (isActive) {
                actionButtonText = R.string.services_media_addons_livesportspass_action_button_text
            }
            // The last argument picks the blue animation variant when isActive is true and the
            // plain one otherwise; for example, isActive false gives R.raw.live_sports_pass.
            addonData = AddonVO(R.layout.fragment_addon,
                    R.drawable.ic_live_sports_pass,
                    displayName,
                    true,
                    R.string.services_media_addons_livesportspass_content,
                    actionButtonText,
                    url,
                    subscriptionName,
                    isActive,
                    R.string.available_add_on_text_msg,
                    if (isActive) R.raw.live_sports_pass_blue else R.raw.live_sports_pass)
        }
        "FOXTEL_NOW" -> {
            if (isActive) {
                actionButtonText = R.string.services_media_addons_foxtelnow_content_action_button_text
            }
            addonData = AddonVO(R.layout.fragment_addon,
                    R.drawable.ic_foxtel_now,
                    displayName,
                    true,
                    R.string.services_media_addons_foxtelnow_content,
                    actionButtonText,
                    url,
                    subscriptionName,
                    isActive,
                    R.string.available_add_on_text_msg,
                    if (isActive) R.raw.foxtelblue else R.raw.foxtel)
        }
        "KAYO" -> {
            if (isActive) {
                actionButtonText = R.string.services_media_addons_kayo_action_button_text
            }
            addonData = AddonVO(R.layout.fragment_addon,
                    R.drawable.ic_kayo,
                    displayName,
                    true,
                    R.string.services_media_addons_kayo_content,
                    actionButtonText,
                    url,
                    subscriptionName,
                    isActive,
                    R.string.available_add_on_text_msg,
                    if (isActive) R.raw.kayoblue else R.raw.kayo)
        }
        "NETFLIX" -> {
            if (isActive) {
                actionButtonText = R.string.services_media_addons_netflix_action_button_text
            }
            addonData = AddonVO(R.layout.fragment_addon,
                    R.drawable.ic_netflix,
                    displayName,
                    true,
                    R.string.services_media_addons_netflix_content,
                    actionButtonText,
                    url,
                    subscriptionName,
                    isActive,
                    R.string.available_add_on_text_msg,
                    if (isActive) R.raw.netflixblue else R.raw.netflix)
        }
        else -> return null
    }
    // Unknown types return before this point, so addonData is never null here. The key matches the
    // one AddOnFragment reads in onCreateView.
    return Bundle().apply {
        putParcelable(FragmentUtil.PARAM_DATA, addonData)
    }
}
