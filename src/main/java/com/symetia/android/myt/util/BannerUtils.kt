/*
 * Turns a JSON banner configuration into a BannerConfig, checks that it has the fields its action
 * type needs, and loads the right banner image into an ImageView with Glide. downloadBannerImages
 * picks a URL from the placement and device: the carousel image, the tablet landscape card or the
 * phone card. It then hands that URL to a private loader. Missing or malformed URLs are dropped by
 * URLUtil checks, so no Glide request starts for them. Glide caching is keyed on the campaign id
 * as well as the URL.
 */
package com.symetia.android.myt.util

import android.content.Context
import android.content.res.Configuration
import android.webkit.URLUtil
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.symetia.android.myt.offers.BannerConfig
import com.symetia.android.myt.views.util.isTablet

object BannerUtils {

    /**
     * Returns null for an empty string or for JSON that Gson rejects with a syntax error, which is
     * logged; any other exception propagates.
     */
    fun readBannerConfig(bannerConfigStr: String): BannerConfig? {
        try {
            return if (bannerConfigStr.isNotEmpty()) {
                val gson = Gson()
                val type = object : TypeToken<BannerConfig>() {}.type
                gson.fromJson(bannerConfigStr, type)
            } else null
        } catch (e: JsonSyntaxException) {
            Logger.error("banner config parsing error", e)
        }
        return null
    }

    /**
     * A null config is invalid. For EXTERNAL_AUTH, EXTERNAL_UNAUTH and IN_APP, both a non-empty
     * action and images are required. Any other action type, including null, only needs images.
     */
    fun isBannerConfigValid(bannerConfig: BannerConfig?): Boolean {
        bannerConfig?.run {
            when (getActionTypeForUserSegment()) {
                "EXTERNAL_AUTH", "EXTERNAL_UNAUTH", "IN_APP" -> {
                    if (getActionForUserSegment().isNullOrEmpty() || getImagesForUserSegment() == null) {
                        return false
                    }
                }
                else -> {
                    return getImagesForUserSegment() != null
                }
            }
            return true
        } ?: run {
            return false
        }
    }

    /**
     * Does nothing when isBannerAllowed is false. The carousel always uses the PORTRAIT type, even
     * on tablets, and a tablet outside the carousel always takes the landscape card whatever its
     * orientation.
     */
    fun downloadBannerImages(context: Context, bannerConfig: BannerConfig, isBannerAllowed: Boolean, location: String, bannerView: ImageView) {
        if (isBannerAllowed) {
            if (location == BannerLocation.CAROUSEL) {
                getCarouselOfferImageUrl(context, bannerConfig)?.let {
                    if (URLUtil.isValidUrl(it))
                        downloadBannerImageForImageType(
                            context,
                            it,
                            BannerImageType.PORTRAIT,
                            bannerConfig,
                            bannerView
                        )
                }
            } else if (context.isTablet()) {
                // Index 0 is the landscape card, following the order in getBannerImagesTablet.
                val imageTablet = getBannerImagesTablet(bannerConfig)[0]
                if (URLUtil.isValidUrl(imageTablet))
                    downloadBannerImageForImageType(
                        context,
                        imageTablet,
                        BannerImageType.LANDSCAPE,
                        bannerConfig,
                        bannerView
                    )
            } else {
                // The device is not a tablet here, so this always resolves to the phone portrait
                // card image.
                val bannerImagePhone = getBannerContextualImage(context, bannerConfig)
                if (URLUtil.isValidUrl(bannerImagePhone))
                    downloadBannerImageForImageType(
                        context,
                        bannerImagePhone,
                        BannerImageType.PHONE,
                        bannerConfig,
                        bannerView
                    )
            }
        }
    }

    private fun downloadBannerImageForImageType(
        context: Context,
        imageUrl: String?,
        imageType: String,
        bannerConfig: BannerConfig,
        bannerView: ImageView
    ) {
        // No image loads without a campaign id, and the URL is checked again here.
        if (!bannerConfig.campaignId.isNullOrEmpty() && URLUtil.isValidUrl(imageUrl)) {
            Glide
                .with(context)
                .load(imageUrl)
                .signature(ObjectKey(bannerConfig.campaignId))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bannerView)
        }
    }

    /**
     * Picks the tablet or the phone carousel image based only on the device type.
     */
    private fun getCarouselOfferImageUrl(app: Context, bannerConfig: BannerConfig?): String? {
        if (bannerConfig == null) return null
        if (app.isTablet())
            return bannerConfig.getCarouselImageTablet()
        else
            return bannerConfig.getCarouselImagePhone()
    }

    /**
     * Tablets choose landscape or portrait by the current orientation, and phones always get the
     * portrait card; a null config gives null.
     */
    fun getBannerContextualImage(app: Context, bannerConfig: BannerConfig?): String? {
        if (bannerConfig == null) return null

        val imageUrl = if (app.isTablet()) {
            if (app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                bannerConfig.getCardImageTabletLandscape()
            else
                bannerConfig.getCardImageTabletPortrait()
        } else
            bannerConfig.getCardImagePhonePortrait()


        return imageUrl
    }

    fun getBannerImagesTablet(bannerConfig: BannerConfig): Array<String?> {
        return arrayOf(bannerConfig.getCardImageTabletLandscape(), bannerConfig.getCardImageTabletPortrait())
    }

    /**
     * Joins the non-empty mbox, campaign name and experience name with colons. For example, mbox
     * "m", name "c" and a null experience give "m:c", while an empty mbox with name "c" gives ":c"
     * with a leading colon.
     */
    fun getAdobeBannerContent(bannerConfig: BannerConfig): String {
        val adobeContent = StringBuilder()
        if (!bannerConfig.mbox.isNullOrEmpty())
            adobeContent.append(bannerConfig.mbox)
        if (!bannerConfig.campaignName.isNullOrEmpty())
            adobeContent.append(":").append(bannerConfig.campaignName)
        if (!bannerConfig.campaignExperienceName.isNullOrEmpty())
            adobeContent.append(":").append(bannerConfig.campaignExperienceName)
        return adobeContent.toString()
    }
}
