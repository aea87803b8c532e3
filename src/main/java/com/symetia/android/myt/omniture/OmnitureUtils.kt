/*
 * Holds the placeholder token that other analytics constants embed in their text.
 */
package com.symetia.android.myt.omniture

/**
 * Declared const, so the const templates in OmnitureAction can include it at compile time.
 */
const val SCREEN_NAME_PLACEHOLDER = "ScreenNamePlaceholder"
