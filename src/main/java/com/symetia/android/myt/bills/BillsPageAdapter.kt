/*
 * Shows a list of accounts, drawing an error row for any account whose bill type is "ERROR" and a
 * bill row otherwise. The layout resource id doubles as the view type, so creation inflates it
 * directly and picks the holder from it. Binding hands each holder its account plus the matching
 * listener.
 */
package com.symetia.android.myt.bills

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.bills.Accounts

class BillsPageAdapter(
    private val billList: List<Accounts>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = billList.size
    /**
     * Must be assigned before any bill row is bound, or reading this lateinit property throws.
     */
    lateinit var downloadPdfListener: ((account: Accounts) -> Unit)

    /**
     * Likewise must be set before any error row is bound.
     */
    lateinit var reloadListener: (() -> Unit)

    /*
     Map each postion in list to the right view layout
     */
    override fun getItemViewType(position: Int): Int =
        if (billList[position].getBillType() == "ERROR")
            R.layout.view_error_layout
        else
            R.layout.bill_item

    /*
    Map each view layout to the appropriate ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is already a layout id, so it can be inflated as is.
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.view_error_layout -> ErrorViewHolder(view)
            else -> BillViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is BillViewHolder -> holder.bind(billList[position], downloadPdfListener, context)
            is ErrorViewHolder -> holder.bind(billList[position],reloadListener)
        }
    }
}
