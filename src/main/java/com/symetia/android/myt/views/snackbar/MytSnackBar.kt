/*
 * Builder collects a snackbar's message, duration, type, icon, action and close-button settings,
 * and build() applies them to a new MytSnackBarHelper, which is both the ISnackBar it drives and
 * the MytSnackBar it returns. makeSnack runs first because it creates and shows the snackbar and
 * the content view that the later setters style. The action is applied only once a non-null
 * listener has been given, so action text alone shows nothing.
 */
package com.symetia.android.myt.views.snackbar

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.symetia.android.myt.views.R

abstract class MytSnackBar {

    abstract fun dismiss()

    abstract fun isShowing(): Boolean

    class Builder(context: Context, private val view: View) {
        private var snack: ISnackBar = MytSnackBarHelper()
        private var text: CharSequence = ""
        private var duration: SnackDuration = SnackDuration.LENGTH_SHORT
        private var snackType: SnackType = SnackType.INFORMAL
        private var showIcon: Boolean = true
        private var actionText: String = ""
        /**
         * Resolved from the context when the builder is made; setAction falls back to this value
         * when no color is passed.
         */
        private var actionColor: Int = ContextCompat.getColor(context, R.color.primary_color)
        private lateinit var listener: ((View) -> Unit)
        private var showClose: Boolean = false

        fun setText(message: String): Builder {
            text = message
            return this
        }

        fun setDuration(duration: SnackDuration): Builder {
            this.duration = duration
            return this
        }

        fun setSnackBarType(snackType: SnackType): Builder {
            this.snackType = snackType
            return this
        }

        fun showIcon(showIcon: Boolean = true): Builder {
            this.showIcon = showIcon
            return this
        }

        fun setAction(
            actionText: String,
            actionColor: Int = this.actionColor,
            listener: ((View) -> Unit)?
        ): Builder {
            this.actionText = actionText
            this.actionColor = actionColor
            // A null listener keeps any earlier one; if none was ever set, build() skips the
            // action entirely.
            listener?.let { this.listener = it }
            return this
        }

        fun showCloseButton(showClose: Boolean = false): Builder {
            this.showClose = showClose
            return this
        }

        fun build(): MytSnackBar {
            snack.apply {
                makeSnack(view, text.toString(), duration)
                setSnackBarType(snackType)
                showIcon(showIcon)
                if (::listener.isInitialized) setAction(actionText, actionColor, listener)
                showCloseButton(showClose)
            }
            // The cast holds because MytSnackBarHelper extends MytSnackBar.
            return snack as MytSnackBar
        }
    }
}
