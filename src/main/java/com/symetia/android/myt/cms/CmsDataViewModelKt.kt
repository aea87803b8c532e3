/*
 * Defines a shorter alias for string-to-string maps.
 */
package com.symetia.android.myt.cms

typealias StringMap = Map<String, String>
