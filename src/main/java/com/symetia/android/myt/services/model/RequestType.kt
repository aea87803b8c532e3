/*
 * Compile-time string constants naming request types, usable in annotations and when branches.
 */
package com.symetia.android.myt.services.model

object RequestType {
    const val MYACCOUNT = "MYACCOUNT"
    const val MYTELSTRA = "MYTELSTRA"
    const val EOI ="EOI"
    const val TDI ="TDI"
    /**
     * The value has a space where the constant name has an underscore.
     */
    const val ONLINE_SHOP = "ONLINE SHOP"
    const val OSP   = "OSP"
    const val MPM  = "MPM"
    const val ASURION = "ASURION"
}
