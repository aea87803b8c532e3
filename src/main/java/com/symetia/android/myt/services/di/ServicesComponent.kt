/*
 * Dagger component over WebServiceModule alone; it declares no provision methods or injection
 * targets.
 */
package com.symetia.android.myt.services.di

import dagger.Component

@Component(
    modules = [
        WebServiceModule::class
    ]
)
interface ServicesComponent
