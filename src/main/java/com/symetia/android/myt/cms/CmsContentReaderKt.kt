@file:JvmName("CmsContentReaderKt")

package com.symetia.android.myt.cms

// Matches placeholders written as ${name}
const val PATTERN = "\\$\\{(.*?)\\}"
