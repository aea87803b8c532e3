/*
 * Declares the Room database's data access objects; Room generates the concrete subclass and each
 * abstract accessor.
 */
package com.symetia.android.myt.services.repository

import androidx.room.RoomDatabase

import com.symetia.android.myt.services.repository.cms.CmsContentsDao
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggleDao
import com.symetia.android.myt.services.repository.login.UserAccountDao

abstract class BaseDatabase : RoomDatabase() {
    /**
     * DatabaseDataSource reads and writes cached service responses through this accessor.
     */
    abstract fun serviceCacheDao(): ServiceCacheDao
    abstract fun userAccountDao(): UserAccountDao
    abstract fun cmsContentDao(): CmsContentsDao
    abstract fun cmsToggleDao(): CmsFeatureToggleDao
}
