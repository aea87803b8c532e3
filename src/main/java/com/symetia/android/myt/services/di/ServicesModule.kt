/*
 * Dagger module that binds one shared Gson and the DAOs, and also pulls in WebServiceModule's API
 * bindings. Each DAO is taken from an injected BaseDatabase, which this module does not itself
 * provide.
 */
package com.symetia.android.myt.services.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.symetia.android.myt.services.repository.BaseDatabase
import com.symetia.android.myt.services.repository.ServiceCacheDao
import com.symetia.android.myt.services.repository.cms.CmsContentsDao
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggleDao
import com.symetia.android.myt.services.repository.login.UserAccountDao
import com.symetia.android.myt.services.util.DateFormat
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [WebServiceModule::class])
class ServicesModule {

    @Provides
    @Singleton
    fun providesGson(): Gson {
        // Date fields are read and written with SERVICES_DATE_FORMAT, and setLenient relaxes
        // Gson's strict JSON syntax checks.
        return GsonBuilder().setDateFormat(DateFormat.SERVICES_DATE_FORMAT.it).setLenient().create()
    }

    @Provides
    @Singleton
    fun providesServicesCacheDao(baseDatabase: BaseDatabase): ServiceCacheDao {
        return baseDatabase.serviceCacheDao()
    }

    @Provides
    @Singleton
    fun providesUserAccountDao(baseDatabase: BaseDatabase): UserAccountDao {
        return baseDatabase.userAccountDao()
    }

    @Provides
    @Singleton
    fun providesCmsTogglesDao(baseDatabase: BaseDatabase): CmsFeatureToggleDao {
        return baseDatabase.cmsToggleDao()
    }

    @Provides
    @Singleton
    fun providesCmsContenttDao(baseDatabase: BaseDatabase): CmsContentsDao {
        return baseDatabase.cmsContentDao()
    }
}
