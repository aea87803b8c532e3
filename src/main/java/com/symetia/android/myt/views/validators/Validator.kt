/*
 * Defines the single check that every validator makes on an EditText's text.
 */
package com.symetia.android.myt.views.validators

import android.widget.EditText

abstract class Validator
{
    abstract fun isValid(editText: EditText) : Boolean
}
