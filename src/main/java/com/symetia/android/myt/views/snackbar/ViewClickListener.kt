/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing each clicked view to it.
 */
package com.symetia.android.myt.views.snackbar

import android.view.View

class ViewClickListener(private val function: (View) -> Unit) : View.OnClickListener {

	override fun onClick(view: View) {
		function.invoke(view)
	}
}
