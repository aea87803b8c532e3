/*
 * Names the JVM class that holds this file's shared top-level constant.
 */
@file:JvmName("ProfileFragmentKt")

package com.symetia.android.myt.profile

const val DEVELOPER_SETTING = 100
