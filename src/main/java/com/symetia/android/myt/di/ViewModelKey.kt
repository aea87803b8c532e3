/*
 * Annotation that Dagger uses as a map key, turning the ViewModel class named in each @IntoMap
 * binding into the Class key that ViewModelFactory looks up.
 */
package com.symetia.android.myt.di

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(
    @Suppress("unused")
    val value: KClass<out ViewModel>
)
