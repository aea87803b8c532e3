/*
 * Stateless helpers that fill the offers screen: a banner driven by an Adobe Target campaign, two
 * carousels built from JSON bundled as raw resources, a time-of-day greeting, and an alert text
 * and icon chosen per service card. Each carousel reads its raw file whole, parses it with Gson
 * through the instrumentation wrapper into a model list, and hands that list to a pager or
 * recycler adapter along with the caller's click callback. Whether the device is a tablet decides
 * which raw file, which view and which page transformer are used. The banner gets a default click
 * target first, which is replaced only once valid campaign data is observed.
 */
package com.symetia.android.myt.offers

import android.content.Context
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.symetia.android.myt.R
import com.symetia.android.myt.about.OffersCarouselModel
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.CardType
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.omniture.OmnitureHelper
import com.symetia.android.myt.util.BannerUtils
import com.symetia.android.myt.util.loadCustomTab
import com.symetia.android.myt.views.CarouselViewPager
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.isTablet
import com.symetia.android.myt.views.util.show
import java.util.Calendar
import kotlin.text.Charsets

object OffersUtil {

    /**
     * The fragment is the lifecycle owner of the observer, and requireContext is called inside the
     * click listeners and the observer, so those callbacks expect the fragment to still be
     * attached when they run.
     */
    fun initAdobeBannerView(
            fragment: BaseFragment,
            adobeTargetViewModel: AdobeTargetViewModel,
            omnitureHelper: OmnitureHelper,
            bannerView: ImageView) {

        // Default click target, used until a valid campaign config is observed below and this
        // listener is replaced.
        bannerView.setOnClickListener(){
            fragment.requireContext().loadCustomTab(fragment.getString(R.string.eoi_url))
        }

        // Asks for the campaign under this fixed key; the observer below reacts to whatever
        // adobeLiveData then holds.
        adobeTargetViewModel.getAdobeTargetCampaign("24x7OffersCarousel_1")
        // Clearing this fragment's earlier observers means calling the method again does not stack
        // a second observer that would repeat the analytics call and the image download.
        adobeTargetViewModel.adobeLiveData.removeObservers(fragment)
        adobeTargetViewModel.adobeLiveData.observe(fragment, Observer {
            it?.let {
                // Null values are skipped, leaving the default listener and the view's current
                // image in place.
                var bannerConfig = BannerUtils.readBannerConfig(it)

                // An invalid config changes nothing, so the default URL stays the click target.
                if (BannerUtils.isBannerConfigValid(bannerConfig)) {
                    omnitureHelper.prepareToSendOfferData((BannerUtils.getAdobeBannerContent(bannerConfig!!)));
                    BannerUtils.downloadBannerImages(fragment.requireContext(), bannerConfig!!, true, "CAROUSEL",
                            bannerView)

                    // Replaces the default listener, so if the action URL is null or blank a click
                    // opens nothing at all.
                    bannerView.setOnClickListener() {
                        bannerConfig?.content?.action?.URL?.let { url ->
                            if (url.isNotBlank()) {
                                fragment.requireContext().loadCustomTab(url)
                            }
                        }
                    }
                }
            }
        })


    }

    /**
     * thanksViewPager is used only on tablets and thanksTicketsRecyclerView only on phones, and a
     * null view is simply skipped. The click callback goes to whichever adapter is built.
     */
    fun showThanksCarousel(context: Context, isThanksFeatureEnabled: Boolean,
                           thanksGroup: Group,
                           thanksTicketsRecyclerView: RecyclerView?,
                           thanksViewPager: CarouselViewPager?,
                           omnitureHelper: OmnitureHelper,
                           onOffersItemClicked: (String?, String, String) -> Unit) {

        if (isThanksFeatureEnabled) {
            thanksGroup?.show()
            if (context.isTablet()) {
                // Tablet data uses OffersCarouselModel, the same model as the loyalty carousel,
                // and is shown in a pager.
                var stream = context.resources.openRawResource(R.raw.offers_thanks_tablet)
                val size: Int = stream.available()
                val buffer = ByteArray(size)
                stream.read(buffer)
                stream.close()
                val tabJson = String(buffer, Charsets.UTF_8)
                // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson
                // builds OffersCarouselModel items rather than generic maps.
                val tabListType = object : TypeToken<List<OffersCarouselModel>>() {}.type
                val tabCarouselResponseList =
                        GsonInstrumentation.fromJson<List<OffersCarouselModel>>(
                                Gson(),
                                tabJson,
                                tabListType
                        )
                // With a null pager the file is still read and parsed, but nothing is shown.
                thanksViewPager?.let {
                    val pagerAdapter =
                            OffersCarouselPagerAdapter(context,
                                    tabCarouselResponseList,
                                    true,
                                    omnitureHelper)
                    pagerAdapter.onOffersItemClicked = onOffersItemClicked
                    thanksViewPager.adapter = pagerAdapter
                    // Passes the ids of each page's overlay and image views to the pager's
                    // transformer.
                    thanksViewPager.setPagerTransformer(thanksViewPager, R.id.overlayView, R.id.image)
                }
            } else {
                // Phone data uses a different model, ThanksTickets, and is shown in a horizontal
                // list instead of a pager.
                var stream = context.resources.openRawResource(R.raw.offers_thanks_mobile)
                val size: Int = stream.available()
                val buffer = ByteArray(size)
                stream.read(buffer)
                stream.close()
                val tabJson = String(buffer, Charsets.UTF_8)
                val tabListType = object : TypeToken<List<ThanksTickets>>() {}.type
                val mobileCarouselResponseList =
                        GsonInstrumentation.fromJson<List<ThanksTickets>>(
                                Gson(),
                                tabJson,
                                tabListType
                        )

                thanksTicketsRecyclerView?.layoutManager = LinearLayoutManager(context,
                        LinearLayoutManager.HORIZONTAL,
                        false)
                val thanksTicketsAdapter = ThanksTicketsAdapter(context, mobileCarouselResponseList)
                thanksTicketsAdapter.onOffersItemClicked = onOffersItemClicked
                thanksTicketsRecyclerView?.adapter = thanksTicketsAdapter

            }
        } else {
            // When the feature is disabled, no raw file is read and no adapter is built.
            thanksGroup?.hide()
        }
    }

    /**
     * jsonFileName is a raw resource id, not a name. The same file feeds both form factors; only
     * the target pager differs.
     */
    fun showLoyaltyCarousel(context: Context,
                            mobileCarouselPager: CarouselViewPager?,
                            tabletCarouselPager: CarouselViewPager?,
                            jsonFileName: Int,
                            omnitureHelper: OmnitureHelper,
                            onOffersItemClicked: (String?, String, String) -> Unit) {
        var stream = context.resources.openRawResource(jsonFileName)
        val size: Int = stream.available()
        val buffer = ByteArray(size)
        stream.read(buffer)
        stream.close()
        val json = String(buffer, Charsets.UTF_8)

        val listType = object : TypeToken<List<OffersCarouselModel>>() {}.type
        val carouselResponse =
                GsonInstrumentation.fromJson<List<OffersCarouselModel>>(
                        Gson(),
                        json,
                        listType
                )
        val carouselAdapter = OffersCarouselPagerAdapter(context, carouselResponse,
                false, omnitureHelper)
        carouselAdapter.onOffersItemClicked = onOffersItemClicked
        // This single animation is started on whichever pager receives the adapter.
        val animation = AnimationUtils.loadAnimation(context, R.anim.offers_carousel_in)


        // Only one pager is filled, and the other is left as it was.
        if (context.isTablet()) {
            tabletCarouselPager?.let {
                tabletCarouselPager.adapter = carouselAdapter
                tabletCarouselPager.startAnimation(animation)
                tabletCarouselPager.setPagerTransformer(tabletCarouselPager, R.id.overlayView, R.id.image)
            }

        } else {
            mobileCarouselPager?.let {
                mobileCarouselPager.adapter = carouselAdapter
                mobileCarouselPager.startAnimation(animation)
                // Phones get left padding only; getDimension returns pixels as a float, and toInt
                // truncates it, so 16.5 becomes 16.
                mobileCarouselPager.setPadding(context.resources.getDimension(R.dimen.screen_padding_default).toInt(),
                        0,
                        0,
                        0)
                // The phone transformer receives only the overlay id, with no image id.
                mobileCarouselPager.setMobilePagerTransformer(mobileCarouselPager, R.id.overlayView)
            }

        }


    }

    /**
     * HOUR_OF_DAY runs from 0 to 23, and the three branches cover every hour. For example, hour 2
     * gives evening, 3 gives morning, 17 gives afternoon and 18 gives evening.
     */
    fun getGreetingMessage(context: Context, calendar: Calendar): String {

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        var message = ""
        if (hour in 3..11) {
            message =
                    context.getString(R.string.offers_greeting_message_morning)

        } else if (hour in 12..17) {
            message =
                    context.getString(R.string.offers_greeting_message_afternoon)
        } else if (hour in 18..23 || hour in 0..2) {
            message =
                    context.getString(R.string.offers_greeting_message_evening)
        }

        return message
    }

    /**
     * Returns a pair whose first value is a string resource id and whose second is a drawable id,
     * or null when the card or service type has no alert.
     */
    fun getAlertContentForServiceType(serviceData: ServicesCarouselModel): Pair<Int, Int>? {
        when (serviceData.cardType) {
            CardType.POSTPAID_MOBILE,
            CardType.SUBSCRIPTION_MOBILE -> {
                return Pair(R.string.offers_mobile_usage_alert, R.drawable.ic_offers_mobile_alert)
            }
            // The shared cards share the datapool icon but use different texts.
            CardType.SHARED_POSTPAID_MOBILE -> {
                return Pair(R.string.offers_shared_usage_alert, R.drawable.ic_offers_datapool_alert)

            }
            CardType.SHARED_SUBSCRIPTION_MOBILE -> {
                return Pair(R.string.offers_datapool_usage_alert, R.drawable.ic_offers_datapool_alert)
            }
            CardType.PREPAID_MOBILE -> {
                return Pair(R.string.offers_legacy_prepaid_usage_alert, R.drawable.ic_offers_mobile_alert)
            }
            CardType.INTERNET -> {
                return Pair(R.string.offers_broadband_usage_alert, R.drawable.ic_offers_internet_alert)
            }

            CardType.GENERIC_SERVICE -> {
                // GENERIC_SERVICE cards must carry a Service in data; any other payload makes this
                // cast throw ClassCastException.
                val serviceType = (serviceData.data as Service).type
                when (serviceType) {
                    "FIXED_LINE", "VOICE" -> {
                        return Pair(R.string.offers_homephone_usage_alert, R.drawable.ic_offers_homephone_alert)
                    }
                    "SMART_HOME" -> {
                        return Pair(R.string.offers_smarthome_usage_alert, R.drawable.ic_offers_smart_home_alert)
                    }
                    "WIRELESS_BROADBAND" -> {
                        return Pair(R.string.offers_broadband_usage_alert, R.drawable.ic_offers_internet_alert)
                    }
                    "FOXTEL" -> {
                        return Pair(R.string.offers_foxtel_usage_alert, R.drawable.ic_offers_foxtel_alert)
                    }
                    else -> {
                        return null
                    }
                }
            }
            else -> {
                return null
            }
        }

    }

}
