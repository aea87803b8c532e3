/*
 * Wraps one content view in a pull-to-refresh gesture, with a loading header that sits hidden
 * above the top edge. Touch handling starts a drag once a downward move passes the touch slop,
 * then moves the header and the content down together. On release, a pull past the full drag
 * height starts a refresh; otherwise both views animate back. Both views move through
 * setTargetOffsetTopAndBottom, which stores their tops so that onLayout keeps them in place. The
 * refresh listener runs only after the settle animation ends, and stopRefreshing must be called to
 * hide the header again.
 */
package com.symetia.android.myt.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.view.ViewCompat
import androidx.core.widget.ListViewCompat
import com.symetia.android.myt.views.util.dp2px

class SymetiaSwipeToRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    // custom progress bar
    private lateinit var mProgressView: SymetiaLoadingHeaderView
    /**
     * Index of the header among the children, or -1 until onMeasure finds it; getChildDrawingOrder
     * uses it to draw the header last.
     */
    private var mProgressViewIndex: Int
    private var mTarget: View? = null

    // Whether a refresh is in progress
    private var mRefreshing = false
    /**
     * A downward move must go past this many pixels before a drag begins.
     */
    private var mTouchSlop: Int
    /**
     * Header height, and also the pull distance needed to start a refresh.
     */
    private var mTotalDragDistance: Int
    private var mActivePointerId: Int
    private var mIsBeingDragged = false
    /**
     * Y of the ACTION_DOWN; startDragging measures the slop from this point.
     */
    private var mInitialDownY: Float
    /**
     * Y where the drag counts as started, equal to mInitialDownY plus the slop, so the pull
     * distance starts at zero once the slop is crossed.
     */
    private var mInitialMotionY: Float
    /**
     * Resting top of the header, equal to minus its height, so the header sits just above the
     * visible area.
     */
    private var mOriginalProgressOffsetTop: Int
    private var mCurrentProgressOffsetTop: Int
    /**
     * Content top offset kept between layouts, so a relayout during a drag or refresh leaves the
     * content where it was moved.
     */
    private var mCurrentTargetOffsetTop = 0
    private var mRefreshListener: (() -> Unit)? = null

    companion object {
        const val TAG = "SymetiaRefreshLayout"

        // Maximum pull distance in dips, also the height of the progress view
        private const val MAX_DRAG_DISTANCE_IN_DP = 90
        /**
         * Finger travel is halved, so moving 200 px moves the views 100 px.
         */
        private const val DRAG_RATE = .5f
    }

    /**
    Initialize SymetiaSwipeToRefreshLayout width loading view for pull to refresh
     */
    init {
        // Scaled touch slop for this display, so the drag threshold follows screen density.
        val configuration: ViewConfiguration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mProgressViewIndex = -1
        mActivePointerId = -1
        mInitialDownY = -1f
        mInitialMotionY = -1f

        //Create Progress view
        createProgressView()

        //Reorder items
        setChildrenDrawingOrderEnabled(true)
        //Set Default Distance and offset for pull to refresh
        mTotalDragDistance = dp2px(MAX_DRAG_DISTANCE_IN_DP).toInt()
        mOriginalProgressOffsetTop = -mTotalDragDistance
        mCurrentProgressOffsetTop = -mTotalDragDistance
    }

    /**
    * Attach custom loading view to layout
    * */
    private fun createProgressView() {
        val context = context
        mProgressView = SymetiaLoadingHeaderView(context)
        mProgressView.visibility = View.GONE
        addView(mProgressView)
    }

    /**
     * Get content view for our layout
     */
    private fun ensureTargetPresent() {
        if (mTarget == null) {
            var i = 0
            val childCount = getChildCount()
            // Walks the children from index 0 and takes the first one that is not the header as
            // the content view; the result is kept until mTarget is cleared.
            while (i >= 0) {
                val child = getChildAt(i)
                if (child != mProgressView) {
                    mTarget = child
                    break
                }
                if (i == childCount) break
                i++
            }
        }
    }

    /**
     * Draws the progress view last so it stays on top of the content.
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // With childCount 3 and the header at index 0, draw steps 0,1,2 map to children 1,2,0, so
        // the header is drawn last and stays on top of the content.
        return if (mProgressViewIndex < 0) {
            i
        } else {
            if (i == childCount - 1) {
                // Draw the selected child last
                mProgressViewIndex
            } else if (i >= mProgressViewIndex) {
                // Move the children after the selected child earlier one
                i + 1
            } else {
                // Keep the children before the selected child the same
                i
            }
        }
    }

    /**
    * Update Y offset for target loading view and target child
    */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount == 0) {
            return
        }
        if (mTarget == null) {
            ensureTargetPresent()
        }
        if (mTarget == null) {
            return
        }
        val childLeft = paddingLeft
        val childTop = paddingTop
        val childWidth = measuredWidth - paddingLeft - paddingRight
        val childHeight = measuredHeight - paddingTop - paddingBottom
        // The content fills the padded area and is shifted down by the stored drag offset.
        mTarget?.layout(
            childLeft,
            childTop + mCurrentTargetOffsetTop,
            childLeft + childWidth,
            childTop + childHeight + mCurrentTargetOffsetTop
        )
        // The header spans the full width and ignores padding; its top is the tracked offset,
        // which is negative while it is hidden.
        mProgressView.layout(
            0,
            mCurrentProgressOffsetTop,
            measuredWidth,
            mCurrentProgressOffsetTop + mTotalDragDistance
        )
    }

    /**
     * Measures the content to fill the padded area and the progress view at full drag height
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (mTarget == null) {
            ensureTargetPresent()
        }
        if (mTarget == null) {
            return
        }
        mTarget!!.measure(
            View.MeasureSpec.makeMeasureSpec(
                measuredWidth - paddingLeft - paddingRight,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                measuredHeight - paddingTop - paddingBottom,
                View.MeasureSpec.EXACTLY
            )
        )
        mProgressView.measure(
            View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(mTotalDragDistance, View.MeasureSpec.EXACTLY)
        )
        // Searched again on every measure because bringToFront in setTargetOffsetTopAndBottom
        // changes the header's index among the children.
        mProgressViewIndex = -1
        // Get the index of the progress view.
        val childCount = getChildCount()
        for (index in 0 until childCount) {
            if (getChildAt(index) == mProgressView) {
                mProgressViewIndex = index
                break
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        ensureTargetPresent()
        val action = ev.actionMasked
        // No gesture is handled while the content can still scroll up or while a refresh is
        // running, so normal scrolling keeps priority.
        if (!isEnabled || canChildScrollUp() || mRefreshing) {
            return false
        }
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIsBeingDragged = false
                mActivePointerId = MotionEvent.INVALID_POINTER_ID
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(ev)
                // Keeps stealing the stream only if a drag is already in progress.
                return mIsBeingDragged
            }
            MotionEvent.ACTION_DOWN -> {
                mActivePointerId = ev.getPointerId(0)
                mIsBeingDragged = false
                val index = ev.findPointerIndex(mActivePointerId)
                if (index < 0) {
                    return false
                }
                mInitialDownY = ev.getY(index)
            }
            MotionEvent.ACTION_MOVE -> {
                if (mActivePointerId == MotionEvent.INVALID_POINTER_ID) {
                    return false
                }
                val pointerIndex = ev.findPointerIndex(mActivePointerId)
                if (pointerIndex < 0) {
                    return false
                }
                val y = ev.getY(pointerIndex)
                startDragging(y)
            }
        }
        // Once startDragging sets the flag, the events are taken from the child and go to
        // onTouchEvent.
        return (mIsBeingDragged)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        if (!isEnabled || canChildScrollUp() || mRefreshing) {
            return false
        }
        when (action) {
            MotionEvent.ACTION_UP -> {
                val pointerIndex = ev.findPointerIndex(mActivePointerId)
                if (pointerIndex < 0) {
                    return false
                }
                if (mIsBeingDragged) {
                    val y = ev.getY(pointerIndex)
                    // Example: down at 100, slop 24, release at 400 gives (400-124)*0.5 = 138 px
                    // of pull, which finishProgress compares with the header height.
                    val overScrollTop = ((y - mInitialMotionY) * DRAG_RATE).toDouble()
                    mIsBeingDragged = false
                    finishProgress(overScrollTop)
                }
                mActivePointerId = MotionEvent.INVALID_POINTER_ID
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(mActivePointerId)
                if (pointerIndex < 0) {
                    return false
                }
                val y = ev.getY(pointerIndex)
                startDragging(y)
                if (mIsBeingDragged) {
                    val overScrollTop = ((y - mInitialMotionY) * DRAG_RATE).toDouble()
                    // Upward or zero pull does not move anything and the event is not consumed.
                    if (overScrollTop > 0) {
                        moveProgressView(overScrollTop)
                    } else {
                        return false
                    }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                mActivePointerId = ev.getPointerId(0)
                mIsBeingDragged = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = ev.actionIndex
                // The new pointer becomes the active one, so later moves follow the finger that
                // touched down last.
                if (index < 0) return false
                mActivePointerId = ev.getPointerId(index)
            }
            MotionEvent.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)
            MotionEvent.ACTION_CANCEL -> {
                if (mIsBeingDragged) {
                    mIsBeingDragged = false
                    // A cancelled drag animates the header and content back without starting a
                    // refresh.
                    moveProgressViewToStart()
                }
                mActivePointerId = MotionEvent.INVALID_POINTER_ID
                return false
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    fun setOnRefreshListener(listener: (() -> Unit)?) {
        mRefreshListener = listener
    }

    /**
     * Stop loading state and update view to Default values
     * */
    fun stopRefreshing() {
        if (mRefreshing) {
            // The flag is cleared before the animation starts, so its end takes the reset branch
            // and does not call the listener again.
            mRefreshing = false
            moveProgressViewToStart()
            mProgressView.visibility = View.GONE
        }
    }


    /**
     * Finish Progress Refresh
     * Update Y Offset of the visual view
     * */
    private fun finishProgress(overScrollTop: Double) {
        // A refresh starts only when the pull goes past the full header height; either way, both
        // views settle through the same animation.
        if (overScrollTop > mTotalDragDistance) {
            mRefreshing = true
            moveProgressViewToStart()
        } else {
            mRefreshing = false
            moveProgressViewToStart()
        }
    }

    /**
     * Finish Progress View
     * With starting point
     * */
    private fun moveProgressViewToStart() {
        // While refreshing, the header settles dp2px(6) below its hidden top, so that much of it
        // stays in view; otherwise it returns fully above the edge.
        val endTarget = (if (mRefreshing) {
            dp2px(6).toInt()
        } else {
            0
        })
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(500)
        valueAnimator.addUpdateListener {
            mProgressView.moveDotToTop(it.animatedValue as Float)
            // Each frame moves both views by the remaining gap times the animated fraction.
            // Example: header top -40, original -90: at 0.5 it moves -25 to -65, and at fraction 1
            // it moves the whole gap left, so it always ends exactly on the target.
            setTargetOffsetTopAndBottom(((mOriginalProgressOffsetTop - mProgressView.top + endTarget).toFloat() * (it.animatedValue as Float)).toInt())
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                if (mRefreshing) {
                    // The listener runs only after the header has settled, and then the header's
                    // play starts.
                    mRefreshListener?.invoke()
                    mProgressView.play()
                } else {
                    mProgressView.resetDefaults()
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        valueAnimator.start()
    }

    /**
     * Move Progress View
     * Update Y offset value
     * */
    private fun moveProgressView(overScrollTop: Double) {
        // Beyond the full height the views stop following the finger, and only the header is told
        // the maximum was reached.
        if (overScrollTop > mTotalDragDistance) {
            mProgressView.onMaxDragReached()
        } else {
            mProgressView.onDragDown(overScrollTop.toInt(), mTotalDragDistance)
            val targetY = mOriginalProgressOffsetTop + overScrollTop
            if (mProgressView.visibility == View.GONE) {
                mProgressView.visibility = View.VISIBLE
            }
            // Moves by the difference from the current top, so the header's top becomes exactly
            // original plus pull. Example: original -270, pull 100, current -270 gives an offset
            // of 100 and a top of -170.
            setTargetOffsetTopAndBottom((targetY - mCurrentProgressOffsetTop).toInt())
        }
    }


    /**
    * Update Y offset Value for target view and loading progress view
    * */
    private fun setTargetOffsetTopAndBottom(offset: Int) {
        // Puts the header last among the children so that it draws above the content.
        mProgressView.bringToFront()
        ViewCompat.offsetTopAndBottom(mProgressView, offset)
        // The content is shifted by the same amount, so it stays directly under the header.
        ViewCompat.offsetTopAndBottom(mTarget!!, offset)
        mCurrentProgressOffsetTop = mProgressView.top
        mCurrentTargetOffsetTop = mTarget!!.top
    }

    /*
    * Switch the active pointer when it is lifted
    * */
    private fun onSecondaryPointerUp(ev: MotionEvent) {
        val pointerIndex = ev.actionIndex
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == mActivePointerId) {
            // If the active pointer is lifted, tracking moves to pointer index 0, or to index 1
            // when index 0 is the one lifted.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            mActivePointerId = ev.getPointerId(newPointerIndex)
        }
    }

    /*
    * Start Progress Drag
    * */
    private fun startDragging(y: Float) {
        val yDiff = y - mInitialDownY
        if (yDiff > mTouchSlop && !mIsBeingDragged) {
            mInitialMotionY = mInitialDownY + mTouchSlop
            mIsBeingDragged = true
        }
    }

    /*
    * Checking if the user can scroll the child view
    *
    * @return true when the target view can scroll up.
    */
    private fun canChildScrollUp(): Boolean {
        // ListView is checked through ListViewCompat; other views use canScrollVertically with -1,
        // which asks whether they can scroll toward the top.
        return if (mTarget is ListView) {
            ListViewCompat.canScrollList(mTarget as ListView, -1)
        } else {
            mTarget!!.canScrollVertically(-1)
        }
    }

}
