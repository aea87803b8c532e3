/*
 * Shows the style guide screen by inflating its layout; no listeners or state are set up in code.
 */
package com.symetia.android.myt.main.devsettings

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.symetia.android.myt.R

class StyleGuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_style_guide)
    }
}
