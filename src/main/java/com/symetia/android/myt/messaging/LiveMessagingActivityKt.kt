/*
 * Holds the key under which the EntrySection travels in intent extras and fragment arguments.
 */
package com.symetia.android.myt.messaging

const val SECTION = "entrySection"
