/*
 * Shows the tips list in a RecyclerView with one view_top_tips card per item. Each bind sets the
 * card's image from imageName, its title and a localized learn-more label, and sends button taps
 * to onLoadMoreClick with that item's tip.
 */
package com.symetia.android.myt.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.views.TitleButtonWithLeftImage
import com.symetia.android.myt.views.util.ViewUtils

class TopTipsAdapter(
    private val parentFragment: BaseFragment,
    private val topTipsList: List<TopTips>
) : RecyclerView.Adapter<TopTipsHolder>() {
    /**
     * Must be assigned before any card button is tapped, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onLoadMoreClick: (TopTips) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopTipsHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.view_top_tips, parent, false)
        return TopTipsHolder(rootView)
    }

    override fun onBindViewHolder(holder: TopTipsHolder, position: Int) {
        val topTipsData = topTipsList[position]
        val cardsViewGroup = holder.itemView.findViewById<TitleButtonWithLeftImage>(R.id.tipsCard)
        // If the layout has no tipsCard, findViewById returns null and binding is skipped, so a
        // recycled view keeps its previous content.
        cardsViewGroup?.run {
            val card = findViewById<TitleButtonWithLeftImage>(R.id.tipsCard)
            card.setImage(
                ViewUtils.getDrawableResourceId(
                    parentFragment.requireContext(),
                    topTipsData.imageName
                )
            )
            setTitle(topTipsData.title)
            setButtonText(parentFragment.requireContext().getString(R.string.learn_more))
            // The listener captures this position's tip, and a rebind replaces it with one for the
            // new item.
            setButtonClickListener(View.OnClickListener { this@TopTipsAdapter.onLoadMoreClick.invoke(topTipsData) })
        }
    }

    override fun getItemCount() = topTipsList.size
}
