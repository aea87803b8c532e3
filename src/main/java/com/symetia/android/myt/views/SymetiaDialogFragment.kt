/*
 * Dialog fragment whose title, message and two button labels are set through the nested Builder
 * before it is shown. onViewCreated copies those strings into the inflated layout. It wires each
 * button to run its callback, if one is set, and then dismiss. onSaveInstanceState stores the four
 * strings so a recreated fragment shows the same text. The callbacks are lambdas held only in
 * fields and are not put in the bundle.
 */
package com.symetia.android.myt.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

class SymetiaDialogFragment : DialogFragment() {

    /**
     * Each callback should be assigned before its button is tapped. A button whose callback
     * is unset only dismisses the dialog.
     */
    lateinit var OnDialogPositiveClick: () -> Unit
    lateinit var OnDialogNegativeClick: () -> Unit
    var dialogTitle:String? = null
    var dialogMessage:String? = null

    var negativeBtnLabel: String? = null
    var postiveBtnLabel: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.view_symetia_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved values replace the fields only on recreation. On first creation the bundle is
        // null, so the builder's values stay.
        savedInstanceState?.let {
            dialogTitle = it.getString("dialogTitle")
            dialogMessage = it.getString("dialogMessage")
            postiveBtnLabel = it.getString("postiveBtnLabel")
            negativeBtnLabel = it.getString("negativeBtnLabel")
        }

        requireView().findViewById<TextView>(R.id.title).text = dialogTitle
        requireView().findViewById<TextView>(R.id.message).text = dialogMessage
        requireView().findViewById<Button>(R.id.yesBtn).text = postiveBtnLabel
        requireView().findViewById<Button>(R.id.noBtn).text = negativeBtnLabel

        // The callback runs before dismiss, so it executes while the dialog is still showing.
        requireView().findViewById<Button>(R.id.yesBtn).setOnClickListener {
            if (::OnDialogPositiveClick.isInitialized) OnDialogPositiveClick.invoke()
            dismiss()
        }

        requireView().findViewById<Button>(R.id.noBtn).setOnClickListener {
            if (::OnDialogNegativeClick.isInitialized) OnDialogNegativeClick.invoke()
            dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("dialogTitle", dialogTitle)
        outState.putString("dialogMessage", dialogMessage)
        outState.putString("postiveBtnLabel", postiveBtnLabel)
        outState.putString("negativeBtnLabel", negativeBtnLabel)
    }

    class Builder
    {
        // build returns this same instance on every call, so one builder yields a single dialog.
        internal var symetiaDialogFragment = SymetiaDialogFragment()

        fun setDialogTitle(title: String): Builder {
            symetiaDialogFragment.dialogTitle = title
            return this
        }
        fun setDialogMessage(message: String): Builder {
            symetiaDialogFragment.dialogMessage = message
            return this
        }

        fun setPostiveBtnLabel(label: String, action: () -> Unit): Builder {
            symetiaDialogFragment.OnDialogPositiveClick = action
            symetiaDialogFragment.postiveBtnLabel = label
            return this
        }

        fun setNegtiveBtnLabel(label: String, action: () -> Unit): Builder {
            symetiaDialogFragment.OnDialogNegativeClick = action
            symetiaDialogFragment.negativeBtnLabel = label
            return this
        }

        fun build(): SymetiaDialogFragment {
            return symetiaDialogFragment
        }
    }

}
