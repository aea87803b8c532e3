/*
 * Binds a list of user accounts into rows that show a name, a status icon and a progress bar, and
 * switches between a normal mode and a delete mode through isDeleteMode. The host supplies the
 * switchUserAccount and deleteUserAccount callbacks, which the row click listeners invoke.
 * isDeleteMode is read only in onBindViewHolder, so changing it affects only rows bound
 * afterwards.
 */
package com.symetia.android.myt.login

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.views.GradientLoadingBar
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.setVisibility
import com.symetia.android.myt.views.util.show

class UserAccountAdapter(private val userAccountList: List<UserAccount>) :
    RecyclerView.Adapter<UserAccountAdapter.UserAccountHolder>() {

    /**
     * Both default to no-ops, so taps do nothing until the host assigns them.
     */
    internal var switchUserAccount: (UserAccount) -> Unit = {}
    internal var deleteUserAccount: (UserAccount, UserAccount?) -> Unit = { _, _ -> }
    var isDeleteMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserAccountHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.user_list_layout, parent, false)
        return UserAccountHolder(view)
    }

    override fun onBindViewHolder(holder: UserAccountHolder, position: Int) {
        // setActive runs first on every bind. It bolds the active account, hides any progress bar
        // left from an earlier bind, and shows the status icon only for the active account. Delete
        // mode then forces the icon visible on every row.
        val currentItem = userAccountList[position]
        holder.userName.text = currentItem.userName
        setActive(currentItem.activeState, holder)
        if (isDeleteMode) {
            holder.userStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_trash
                )
            )
            holder.userStatus.show()
            holder.userStatus.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            holder.userStatus.contentDescription =
                holder.itemView.resources.getString(R.string.action_mode_menu_delete)
            holder.userStatus.setOnClickListener {
                // The second argument is the account in the row below, or null for the last row,
                // because getOrNull is past the end. position is captured at bind time.
                deleteUserAccount(
                    currentItem,
                    userAccountList.getOrNull(position + 1)
                )
            }
            holder.itemView.isClickable = false
        } else {
            holder.userStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_check
                )
            )
            holder.userStatus.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            holder.userStatus.setOnClickListener(null)
            // setOnClickListener marks the view clickable even when given null, so clickability is
            // reset afterwards.
            holder.userStatus.isClickable = false
            holder.itemView.isClickable = true
            holder.itemView.setOnClickListener {
                // Tapping the already active account does nothing. Otherwise the row's progress
                // bar stays shown until a later rebind hides it through setActive.
                if (!currentItem.activeState) {
                    holder.itemView.findViewById<GradientLoadingBar>(R.id.progressBar).show()
                    switchUserAccount(currentItem)
                }
            }
        }
    }

    private fun setActive(isActive: Boolean, holder: UserAccountHolder) {
        val typeface = if (isActive) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.progressBar.hide()
        holder.userName.typeface = typeface
        holder.userStatus.setVisibility(isActive)
    }

    override fun getItemCount(): Int {
        return userAccountList.size
    }

    inner class UserAccountHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail when the holder is created rather than
         * during a bind.
         */
        val userName: TextView = view.findViewById<TextView>(R.id.nameTextView)!!
        val userStatus: ImageView = view.findViewById<ImageView>(R.id.statusImageView)!!
        val progressBar: GradientLoadingBar = view.findViewById<GradientLoadingBar>(R.id.progressBar)!!
    }
}
