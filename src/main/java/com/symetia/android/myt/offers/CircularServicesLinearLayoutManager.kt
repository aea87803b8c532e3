package com.symetia.android.myt.offers

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.views.util.isTablet

class CircularServicesLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        selectedPosition: Int
    ) {
        val linearSmoothScroller =
            object : LinearSmoothScroller(recyclerView.context) {

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // At 420 dpi this gives 200 / 420 ≈ 0.48 ms per pixel, so one inch takes 200
                    // ms on any density.
                    return SCROLL_SPEED_MILLISECONDS / displayMetrics.densityDpi
                }
            }

        // It will give the approx position of center item, The aim is to have center as the selected item, moving left for selected left items etc
        val centerPosition =
            (findFirstCompletelyVisibleItemPosition() * 2 + 1 + findLastCompletelyVisibleItemPosition()) / 3
        // Example: with first fully visible item 2 and last 6, the center is (4 + 1 + 6) / 3 = 3
        // in integer division. On a phone, selecting 5 targets 6 and selecting 2 targets 1. The
        // target can pass the last item.
        linearSmoothScroller.targetPosition =
            recyclerView.context.run {
                // the calculation for scrolling differs on tablets
                if (this.isTablet()) {
                    if (selectedPosition > centerPosition) selectedPosition + LEFT_SCROLLING_FOR_TABLET
                    // Item clicked on right, needs to move left hand side,
                    else if (selectedPosition == 0 || selectedPosition == 1) selectedPosition
                    // Items 0 and 1 needs to have items to left hand side, so they don't scroll
                    else selectedPosition - RIGHT_SCROLLING_FOR_TABLET
                    // Items 2, 3 etc needs to move to right, we are fixing the center item as the one which is selected now
                } else {
                    if (selectedPosition > centerPosition) selectedPosition + 1
                    // Item clicked on right, needs to move left hand side,
                    else if (selectedPosition == 0) selectedPosition
                    // Item 0 needs to have item to left hand side, so they don't scroll
                    else selectedPosition - 1
                    // Items 1,2 etc needs to move to right, we are fixing the center item as the one which is selected now
                }
            }
        startSmoothScroll(linearSmoothScroller)
    }

    companion object {
        private const val RIGHT_SCROLLING_FOR_TABLET = 2
        private const val LEFT_SCROLLING_FOR_TABLET = 3
    }

}
