/*
 * Shows a demo form of SymetiaEditText fields. The validate button calls check on each such child
 * of the root layout. The telEdit field is limited to five characters and gets a filter that
 * inserts a slash after the first two characters as they are typed.
 */
package com.symetia.android.myt.main.devsettings

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.symetia.android.myt.R
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.SymetiaEditText

class EditTextGuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edittext_guide)
        findViewById<ButtonView>(R.id.btnValidate).setOnClickListener() {
            // Only children that are SymetiaEditText are checked; any other view is skipped.
            for (i in 0..findViewById<LinearLayout>(R.id.rootLin).childCount) {
                val symetiaEditText = findViewById<LinearLayout>(R.id.rootLin).getChildAt(i)
                if (symetiaEditText is SymetiaEditText) {
                    symetiaEditText.check()
                }
            }
        }
        findViewById<SymetiaEditText>(R.id.telEdit).addInputFilter(InputFilter.LengthFilter(5), ExpiryDateInputFilter())
    }

    internal inner class ExpiryDateInputFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            val input = dest!!.toString()
            var firstIndex = 0
            var lastIndex = input.length - 1
            var firstWhitespaceIndex = false
            // Trims characters up to and including space from both ends of the current text. First
            // firstIndex moves past leading ones, then the flag switches to moving lastIndex back
            // past trailing ones. All-blank text ends with firstIndex past lastIndex, giving
            // length 0.
            while (firstIndex <= lastIndex) {
                val compareChar = if (!firstWhitespaceIndex) input[firstIndex] <= ' ' else input[lastIndex] <= ' '
                if (!firstWhitespaceIndex) {
                    if (!compareChar) {
                        firstWhitespaceIndex = true
                    } else {
                        ++firstIndex
                    }
                } else {
                    if (!compareChar) {
                        break
                    }
                    --lastIndex
                }
            }
            val cardLength = input.subSequence(firstIndex, lastIndex + 1).toString().length
            val dv: Boolean = (cardLength > 5)
            // Returning null accepts the typed text unchanged.
            if (dv) return null

            // Insert the separator after the month digits
            if (source.length == 1 && dstart == 2) {
                // With "12" entered, typing "3" at position 2 returns "/3", so the field reads
                // "12/3"; multi-character pastes are left as they are.
                return "/$source"
            }
            return null
        }
    }
}
