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
     * Each callback must be assigned before its button is tapped. Invoking an unset lateinit
     * throws UninitializedPropertyAccessException.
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
        return inflater.inflate(R.layout.view_symetia_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fields are read only here, when the view is created. Later changes do not update a
        // dialog already shown, and null leaves the text empty.
        requireView().findViewById<TextView>(R.id.title).text = dialogTitle
        requireView().findViewById<TextView>(R.id.message).text = dialogMessage
        requireView().findViewById<Button>(R.id.yesBtn).text = postiveBtnLabel
        requireView().findViewById<Button>(R.id.noBtn).text = negativeBtnLabel

        requireView().findViewById<Button>(R.id.yesBtn).setOnClickListener {
            // The callback runs before dismiss.
            OnDialogPositiveClick.invoke()
            dismiss()
        }

        requireView().findViewById<Button>(R.id.noBtn).setOnClickListener {
            OnDialogNegativeClick.invoke()
            dismiss()
        }
    }

    class Builder
    {
        // Each Builder holds one fragment. The setters mutate it, and every build call returns
        // that same instance.
        internal var symetiaDialogFragment = SymetiaDialogFragment()

        fun setDialogTitle(title: String): Builder {
            symetiaDialogFragment.dialogTitle = title
            return this
        }
        fun setDialogMessage(message: String): Builder {
            symetiaDialogFragment.dialogMessage = message
            return this
        }

        // Setting the label and the action together means a labelled button always has a callback.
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
