package com.symetia.android.myt.support.findus

const val MAP_ZOOM_LEVEL = 14f
/**
 * Argument key; writers and readers must use this exact string.
 */
const val PARAM_IS_MAP_VIEW = "param_is_map_view"
