/*
 * Runs a paged payment history list: it holds a date window that shifts for each request, a list
 * of month rows that can end in a loading or error marker row, and starts requests for the current
 * user's account. A caller sets the window with initDates or computeNextDates and builds a query
 * with prepareQueryParamMap. It then passes that query to load, which adds the account UUID and
 * calls the use case, sending results to handleFailure or handleSuccess. Marker rows are only
 * added at the end, and each remove call only removes the last row, and only if its type matches.
 */
package com.symetia.android.myt.bills.paymenthistory

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.bills.PaymentHistoryDetails
import com.symetia.android.myt.services.model.bills.PaymentTransactionsByMonth
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.usecase.GetPaymentHistoryUseCase
import com.symetia.android.myt.services.util.DateUtil
import com.symetia.android.myt.views.util.DateFormatingUtils
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

private const val PREV_MONTHS = 6

class PaymentHistoryViewModel @Inject constructor(var paymentHistoryData: GetPaymentHistoryUseCase,
                                                                        val userAccountManager: UserAccountManager): BaseViewModel<Any, PaymentHistoryDetails>() {

    /**
     * Rows for the adapter: month groups plus at most one trailing marker row per add call.
     */
    val paymentTransactionsByMonths = mutableListOf<PaymentTransactionsByMonth>()
    lateinit var startDate: String
    lateinit var endDate: String

    private fun load(query: HashMap<String, String>, forceRefresh: Boolean) {
        super.load(query, forceRefresh)
        // If there is no current user or the user has no accounts, no request is made and the
        // query stays unchanged.
        userAccountManager.getCurrentUser()?.apply {
            customerAccounts?.takeIf { !it.isNullOrEmpty() }?.apply {
                val billAccountList = StringBuilder()
                // Only the first account's UUID is kept, because an append happens only while the
                // builder is still empty.
                forEach { it ->
                    if(billAccountList.isEmpty())
                        billAccountList.append(it.accountUUID)
                }
                // Adds the account UUID to the caller's map, so the same map object now also holds
                // accountUuid.
                query.put("accountUuid", billAccountList.toString())
                paymentHistoryData(query, forceRefresh){ it.either(::handleFailure, ::handleSuccess) }
            }
        }
    }

    override fun load(query: Any, forceRefresh: Boolean) {
        // The query must be a HashMap<String, String>; any other type makes this cast throw a
        // ClassCastException.
        load(query as HashMap<String, String>, forceRefresh)
    }

    /**
     * Returns -1 when the list is empty, which getLastItem turns into null.
     */
    fun getLastItemPosition() = paymentTransactionsByMonths.lastIndex

    fun getLastItem(): PaymentTransactionsByMonth? {
        return if(getLastItemPosition() >= 0) {
            paymentTransactionsByMonths.get(getLastItemPosition())
        } else
            null
    }

    fun initDates() {
        endDate = getFormattedDate(Date())
        // Sets the window to run from the first day of the month six months before today up to
        // today.
        startDate = getFormattedDate(
                DateFormatingUtils.getFirstDateOfMonth(Calendar.getInstance().apply {
                    add(Calendar.MONTH, PREV_MONTHS * -1)
                }))

        // Clears the rows, so the paging starts again from an empty list.
        paymentTransactionsByMonths.clear()
    }

    fun computeNextDates() {
        if(!this::startDate.isInitialized || !this::endDate.isInitialized) {
            initDates()
        } else {
            // The end date is computed first because it reads the old startDate, which the next
            // line overwrites.
            endDate = getFormattedDate(DateFormatingUtils.getLastDateOfMonth(DateFormatingUtils.setCalenderInstance(startDate).apply { DateUtil.changeCalenderMonth(this, 1, false) }))
            startDate = getFormattedDate(DateFormatingUtils.getFirstDateOfMonth(DateFormatingUtils.setCalenderInstance(startDate).apply { DateUtil.changeCalenderMonth(this, PREV_MONTHS, false) }))
        }
    }

    fun resetDates() {
        // The start date is computed first because it reads the old endDate, which the next line
        // overwrites.
        startDate = getFormattedDate(DateFormatingUtils.getFirstDateOfMonth(DateFormatingUtils.setCalenderInstance(endDate).apply { DateUtil.changeCalenderMonth(this, 1, true) }))
        endDate = getFormattedDate(DateFormatingUtils.getLastDateOfMonth(DateFormatingUtils.setCalenderInstance(endDate).apply { DateUtil.changeCalenderMonth(this, PREV_MONTHS, true) }))
    }

    fun addProgressElement() {
        paymentTransactionsByMonths.add(paymentTransactionsByMonths.size, PaymentTransactionsByMonth("loading"))
    }

    fun removeProgressElement(): Boolean {
        if(paymentTransactionsByMonths.size > 0 &&
                paymentTransactionsByMonths[getLastItemPosition()].viewType.equals("loading")) {
            paymentTransactionsByMonths.removeAt(getLastItemPosition())
            return true
        }

        return false
    }

    fun addErrorViewElement() {
        paymentTransactionsByMonths.add(paymentTransactionsByMonths.size, PaymentTransactionsByMonth("error", "downstream error"))
    }

    fun addPaymentHistoryEndViewElement() {
        // The end-of-history row uses the "error" view type, so removeErrorViewElement also
        // removes it.
        paymentTransactionsByMonths.add(paymentTransactionsByMonths.size, PaymentTransactionsByMonth("error", "no payment history"))
    }

    fun removeErrorViewElement(): Boolean {
        if(paymentTransactionsByMonths.size > 0 &&
                paymentTransactionsByMonths[getLastItemPosition()].viewType.equals("error")) {
            paymentTransactionsByMonths.removeAt(getLastItemPosition())
            return true
        }

        return false
    }

    fun prepareQueryParamMap(): HashMap<String, String> {
        val queryMap = HashMap<String, String>()
        // startDate and endDate must be set first, or these reads throw
        // UninitializedPropertyAccessException.
        queryMap.put("startDate", startDate)
        queryMap.put("endDate", endDate)

        return queryMap
    }

    /**
     * The !! turns a null result from the formatter into a NullPointerException.
     */
    private fun getFormattedDate(date: Date): String = DateFormatingUtils.format(date, DateFormatingUtils.DATE_DISPLAY_FORMAT_WITH_HYPHEN)!!
}
