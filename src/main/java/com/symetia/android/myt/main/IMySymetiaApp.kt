package com.symetia.android.myt.main

import com.symetia.android.myt.di.AndroidAppComponent

/**
 * Gives access to the application's dependency injection component.
 */
interface IMySymetiaApp {
    val androidComponent: AndroidAppComponent
}
