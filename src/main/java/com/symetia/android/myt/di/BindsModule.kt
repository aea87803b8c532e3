package com.symetia.android.myt.di

import androidx.lifecycle.ViewModelProvider

import com.symetia.android.myt.main.IMySymetiaApp
import com.symetia.android.myt.main.MySymetiaApp
import com.symetia.android.myt.services.ServiceProperties
import com.symetia.android.myt.util.PropertyUtil

import dagger.Binds
import dagger.Module

@Module
abstract class BindsModule {


    /**
     * Map dependency based on interface.
     * Dagger will understand that anywhere in the code that requires a ViewModelProvider.Factory will use the implementation
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Any request for IMySymetiaApp receives the injected MySymetiaApp instance.
     */
    @Binds
    abstract fun bindIMySymetiaApp(application: MySymetiaApp): IMySymetiaApp

    /**
     * Any request for ServiceProperties is served by PropertyUtil.
     */
    @Binds
    abstract fun bindPropertyUtil(propertyUtil: PropertyUtil): ServiceProperties
}
