/*
 * Adds, updates or removes a text badge on one item of a BottomNavigationView by walking its child
 * views. The menu view is the navigation view's child 0, and the item is the menu's child at the
 * given position. addBadge inflates the badge the first time and only rewrites its text after
 * that. removeBadge detaches it again.
 */
package com.symetia.android.myt.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symetia.android.myt.R
import javax.inject.Inject

class BottomNavigationViewHelper @Inject constructor(val context: Context) {

    /**
     * Throws if the view tree differs from this shape or the position has no item; value defaults
     * to an empty string.
     */
    fun addBadge(view: BottomNavigationView, position: Int, value: String? = "") {
        val bottomNavigationMenuView =
            view.getChildAt(0) as BottomNavigationMenuView

        val bottomNavigationItemView =
            bottomNavigationMenuView.getChildAt(position) as BottomNavigationItemView

        // index 2 holds the badge once it has been added
        val moreMenuView =
            bottomNavigationItemView.getChildAt(2)

        if (moreMenuView == null) {
            // The menu view is passed as parent only for layout params; attachToRoot is false, and
            // the view is attached to the item below, where it becomes the child that later calls
            // find.
            val notificationBadge = LayoutInflater.from(context).inflate(
                R.layout.notification_badge, bottomNavigationMenuView, false
            )

            val text = notificationBadge.findViewById<TextView>(R.id.badgeText)
            text.text = value

            val badgeText = notificationBadge.findViewById<TextView>(R.id.badgeText)
            badgeText.visibility = View.VISIBLE
            bottomNavigationItemView.addView(notificationBadge)
        } else {
            // The update path expects the badge root to be a FrameLayout whose first child is the
            // text view.
            val badgeText = (moreMenuView as FrameLayout).getChildAt(0) as TextView
            badgeText.text = value
        }
    }

    /**
     * Nullable casts make this a no-op when the menu, the item or the badge is missing, unlike
     * addBadge.
     */
    fun removeBadge(view: BottomNavigationView, position: Int) {
        val bottomNavigationMenuView =
            view.getChildAt(0) as BottomNavigationMenuView?
        val bottomNavigationItemView =
            bottomNavigationMenuView?.getChildAt(position) as BottomNavigationItemView?
        bottomNavigationItemView?.let {
            val moreMenuView =
                bottomNavigationItemView.getChildAt(2)
            moreMenuView?.let {
                bottomNavigationItemView.removeView(moreMenuView)
            }
        }
    }
}
