package com.symetia.android.myt.serviceplan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.symetia.android.myt.host.AppHost

/** Every view under this one, itself first. */
fun View.views(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

/** The shown text view under this one that reads [text]. */
fun View.text(text: String): View {
    val shown = views().filter { it is TextView && it.isShown }
    return shown.firstOrNull { (it as TextView).text.toString() == text }
        ?: error("no \"$text\" among ${shown.map { (it as TextView).text }}")
}

/** Taps a view as a user does: the nearest view that handles clicks gets it. */
fun click(view: View) {
    var v = view
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
    AppHost.settle()
}

/** Taps "Manage mobile" on the card of the mobile [number] in the services list [cards]. */
fun manageMobile(cards: ViewGroup, number: String) {
    fun reads(v: View, text: String) = v is TextView && v.isShown && v.text.toString() == text
    click((0 until cards.childCount).map { cards.getChildAt(it) }
        .first { card -> card.views().any { reads(it, number) } && card.views().any { reads(it, "Manage mobile") } }.text("Manage mobile"))
}
