/*
 * Parcelable holder for one targeted banner offer: campaign metadata plus a ContextualPanel. Flat
 * getters read the action and the image fields from content, so callers never walk the panel
 * structure themselves. Each image getter reads one field of panel.images through a safe call.
 */
package com.symetia.android.myt.offers

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannerConfig(
    val content: ContextualPanel,
    val offerType: String,
    val mbox: String,
    val campaignId: String,
    val campaignName: String,
    val campaignExperienceName: String,
) : Parcelable {
    fun getContextualPanel() = content

    /**
     * Declared as String? even though campaignId is non-null, so the value returned here is never
     * null.
     */
    fun getCampaignIdentifier(): String? = campaignId

    fun getActionForUserSegment(): String? = getContextualPanel().action.URL

    fun getActionTypeForUserSegment(): String? = getContextualPanel().action.type

    fun getImagesForUserSegment() = getContextualPanel().panel.images

    fun getCardImagePhonePortrait() = getImagesForUserSegment()?.cardImagePhonePortrait

    /**
     * Both tablet card getters read the Wide variants of the image fields, unlike the panel
     * getters.
     */
    fun getCardImageTabletLandscape() = getImagesForUserSegment()?.cardImageTabletLandscapeWide

    fun getCardImageTabletPortrait() = getImagesForUserSegment()?.cardImageTabletPortraitWide

    fun getPanelImagePhonePortrait() = getImagesForUserSegment()?.panelImagePhonePortrait

    fun getPanelImageTabletPortrait() = getImagesForUserSegment()?.panelImageTabletPortrait

    fun getCarouselImagePhone() = getImagesForUserSegment()?.carouselImagePhone

    fun getCarouselImageTablet() = getImagesForUserSegment()?.carouselImageTablet

    fun getPanelImageTabletLandscape() = getImagesForUserSegment()?.panelImageTabletLandscape
}
