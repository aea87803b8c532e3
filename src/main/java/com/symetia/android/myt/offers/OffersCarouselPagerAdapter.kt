/*
 * Builds one carousel page for each OffersCarouselModel entry by inflating a shared layout, then
 * shows either a video thumbnail or an image depending on viewType. Video pages report the click
 * through omnitureHelper and open VideoPlayerActivity themselves. Other pages pass cmsKey, heading
 * and the component name to onOffersItemClicked, which the owner assigns. isThanksOffersType picks
 * the component name, which image view receives the drawable, and whether the description is
 * shown. Each page is keyed by its own view: it is added to the container when instantiated and
 * removed when destroyed.
 */
package com.symetia.android.myt.offers

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.symetia.android.myt.R
import com.symetia.android.myt.about.OffersCarouselModel
import com.symetia.android.myt.main.VideoPlayerActivity
import com.symetia.android.myt.services.omniture.OmnitureHelper
import com.symetia.android.myt.views.TitleWithSubTitleView
import com.symetia.android.myt.views.YoutubeThumbnailView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils

class OffersCarouselPagerAdapter(
    private val context: Context,
    private val offersDataList: List<OffersCarouselModel>,
    private val isThanksOffersType: Boolean,
    private val omnitureHelper: OmnitureHelper
) : PagerAdapter() {
    /**
     * Receives (cmsKey, heading, componentName) from image pages. The property is read when the
     * click happens, so assigning it later also affects pages already built. Until it is assigned,
     * clicks do nothing.
     */
    var onOffersItemClicked: (String?, String, String) -> Unit = { _, _, _ ->
    }


    /**
     * instantiateItem returns the inflated view as the key object, so a reference comparison is
     * enough to match a page to its key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = offersDataList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Attaching is left to addView below, so inflate returns the page view rather than the
        // container.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.offers_loyalty_carousel_item_view, container, false)
        (if (isThanksOffersType) context.getString(R.string.thanks_tickets) else context.getString(
            R.string.offers_carousel
        )).also { componentName ->
            when (offersDataList[position].viewType) {
                "Video" -> {
                    // Only a viewType exactly equal to "Video" reaches this branch; every other
                    // value uses the image layout.
                    view.findViewById<YoutubeThumbnailView>(R.id.carouselVideoContainer).show()
                    view.findViewById<FrameLayout>(R.id.carouselImageHolder).hide()
                    // The thumbnail id and the video link both come from fixed string resources,
                    // not from the model, so every Video page shows the same video.
                    view.findViewById<YoutubeThumbnailView>(R.id.carouselVideoContainer)
                        .loadThumbNail(context.getString(R.string.carousel_youtube_thumbnail_link_video_id))
                    view.findViewById<YoutubeThumbnailView>(R.id.carouselVideoContainer)
                        .setOnClickListener {
                            // The click is reported with offers_title as the screen name and the
                            // page heading as the action, before the player opens.
                            context.getString(R.string.offers_title)
                                .also { omnitureTitle ->
                                    omnitureHelper.reportClick(
                                        screenName = omnitureTitle,
                                        componentName = componentName,
                                        actionName = offersDataList[position].heading
                                    )
                                }
                            VideoPlayerActivity.startVideoPlayerActivity(
                                context,
                                context.getString(R.string.carousel_youtube_video_link)
                            )
                        }
                    // Here the heading goes through getHtmlText so its markup is rendered, while
                    // the image branch passes the raw heading to setTitle.
                    view.findViewById<TitleWithSubTitleView>(R.id.carouselDescriptionLayout).getTitleView().text =
                        ViewUtils.getHtmlText(offersDataList[position].heading)
                    view.findViewById<TitleWithSubTitleView>(R.id.carouselDescriptionLayout)
                        .setSubTitle(offersDataList[position].description)
                }
                else -> {
                    view.findViewById<FrameLayout>(R.id.carouselImageHolder).show()
                    view.findViewById<YoutubeThumbnailView>(R.id.carouselVideoContainer).hide()
                    // The listener captures position and reads the list entry only when clicked.
                    view.findViewById<FrameLayout>(R.id.carouselImageHolder).setOnClickListener {
                        onOffersItemClicked(
                            offersDataList[position].cmsKey,
                            offersDataList[position].heading,
                            componentName
                        )
                    }
                    // Thanks pages set the drawable as the image source and hide the description.
                    // The safe call skips the image if the layout lacks that view.
                    if (isThanksOffersType) {
                        view.findViewById<ImageView>(R.id.carouselImageViewThanks)
                            ?.setImageResource(
                                ViewUtils.getDrawableResourceId(
                                    context,
                                    offersDataList[position].imageName
                                )
                            )
                        view.findViewById<TitleWithSubTitleView>(R.id.carouselDescriptionLayout)
                            .hideDescription()
                    } else {
                        // Offers pages set the same looked-up drawable as a background instead,
                        // and keep the description as the subtitle.
                        view.findViewById<ImageView>(R.id.carouselImageViewOffers)
                            ?.background =
                            context.resources.getDrawable(
                                ViewUtils.getDrawableResourceId(
                                    context,
                                    offersDataList[position].imageName
                                ),
                                null
                            )
                        view.findViewById<TitleWithSubTitleView>(R.id.carouselDescriptionLayout)
                            .setSubTitle(offersDataList[position].description)
                    }
                    view.findViewById<TitleWithSubTitleView>(R.id.carouselDescriptionLayout)
                        .setTitle(offersDataList[position].heading)
                }
            }
            // Runs after either branch, so every page shows its heading and page counter.
            view.findViewById<TitleWithSubTitleView>(R.id.carouselDescriptionLayout).showHeading()
            view.findViewById<TextView>(R.id.carouselPageCountView)?.apply {
                // The index is 1-based: for example, position 0 in a three-item list passes 1 and
                // 3 to carousel_page_index.
                text = view.context.getString(
                    R.string.carousel_page_index,
                    position + 1,
                    offersDataList.size
                )
                show()
            }
        }
        // The page must be in the container before it is returned as the key.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The cast relies on the key object being the View returned by instantiateItem.
        container.removeView(view as View)
    }

    /**
     * Every page gets the same width, read as a float from the view_pager_spacing dimen resource;
     * ViewPager treats this as a fraction of its own width.
     */
    override fun getPageWidth(position: Int): Float {
        val typedValue = TypedValue()
        context.resources.getValue(R.dimen.view_pager_spacing, typedValue, true)
        return typedValue.float
    }

}
