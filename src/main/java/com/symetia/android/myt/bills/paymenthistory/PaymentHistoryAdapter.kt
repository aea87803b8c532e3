/*
 * Feeds the payment history list by turning each row's viewType string into a layout resource id,
 * which serves both as the RecyclerView view type and as the layout to inflate. Card rows, the
 * status row and loading or error rows each get their own holder, and the loading or error holder
 * receives loadMoreListener as its retry action. Paging runs through the scroll listener: when the
 * user drags to the bottom it sets isLoading and calls loadMoreListener, and it won't fire again
 * until the owner calls setLoaded. The RecyclerView needs a LinearLayoutManager before this
 * adapter is built, and addScrollListener must be called to start paging.
 */
package com.symetia.android.myt.bills.paymenthistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.orders.LastUpdatedStatusViewHolder
import com.symetia.android.myt.services.model.bills.PaymentTransactionsByMonth

class PaymentHistoryAdapter(
    val recyclerView: RecyclerView,
    private val paymentTransactionsByMonths: List<PaymentTransactionsByMonth>,
    private val paymentHistoryFragment: PaymentHistoryFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Throws ClassCastException when the adapter is created if the RecyclerView's layout manager
     * is null or not a LinearLayoutManager.
     */
    private val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
    /**
     * Set when a page request fires and cleared only through setLoaded, so only one request is in
     * flight at a time.
     */
    private var isLoading = false
    private var isScrolling = false
    var loadMoreListener: () -> Unit = {}
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var pastVisibleItems = 0

    override fun getItemCount(): Int {
        return paymentTransactionsByMonths.size
    }

    override fun getItemViewType(position: Int): Int {
        if (isViewTypeErrorOrLoading(position)) {
            return R.layout.recyclerview_progress_loading
        }
        return if (paymentTransactionsByMonths[position].viewType == "status") {
            R.layout.payment_history_last_updated_status_layout
        } else {
            R.layout.payment_history_card
        }
    }

    private fun isViewTypeErrorOrLoading(position: Int): Boolean {
        return (paymentTransactionsByMonths[position].viewType == "loading") ||
                (paymentTransactionsByMonths[position].viewType == "error")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentHistoryViewHolder -> {
                // Example with 10 rows: lastItem is 9, the card at 8 always loses its divider, and
                // the card at 7 loses it only when row 9 is a loading or error row; && binds
                // tighter than ||, so the view type check applies only to position 7.
                val lastItem = paymentTransactionsByMonths.size - 1
                val paymentHistoryViewPosition = lastItem - 1
                val errorOrLoadingView = lastItem - 2
                holder.bind(paymentTransactionsByMonths[position])
                if (position == paymentHistoryViewPosition || position == errorOrLoadingView && isViewTypeErrorOrLoading(
                        lastItem
                    )
                ) {
                    holder.hideDivider()
                }
            }
            is LoadingOrErrorViewHolder -> {
                holder.bind(
                    paymentHistoryFragment,
                    paymentTransactionsByMonths[position],
                    loadMoreListener
                )
            }
            is LastUpdatedStatusViewHolder -> {
                holder.bind(paymentTransactionsByMonths[position].message)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.payment_history_card) {
            PaymentHistoryViewHolder(view)
        } else if (viewType == R.layout.payment_history_last_updated_status_layout) {
            LastUpdatedStatusViewHolder(view)
        } else {
            LoadingOrErrorViewHolder(view)
        }
    }

    fun setLoaded() {
        isLoading = false
    }

    fun addScrollListener() {
        recyclerView.addOnScrollListener(onScrollListener)
    }

    /**
     * clearOnScrollListeners drops every scroll listener on the RecyclerView, not just this
     * adapter's.
     */
    fun removeListener() {
        recyclerView.clearOnScrollListeners()
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only a user drag arms loading, so a programmatic scroll such as
            // smoothScrollToPosition can't start a request by itself.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                isScrolling = true
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Example: 5 children on screen, first visible position 15 and 20 items give 5 + 15 >=
            // 20, so the bottom is reached and the next page is requested; upward scrolls (dy <=
            // 0) are ignored.
            if (dy > 0) {
                if (isLoading.not() && isScrolling) {
                    visibleItemCount = linearLayoutManager.childCount
                    totalItemCount = linearLayoutManager.itemCount
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        isScrolling = false
                        isLoading = true
                        loadMoreListener.invoke()
                    }
                }
            }
        }
    }
}
