/*
 * Wipes cached app data for the developer settings by deleting the user account and service cache
 * rows on a background coroutine.
 */
package com.symetia.android.myt.main.devsettings

import androidx.lifecycle.ViewModel

import com.symetia.android.myt.services.repository.BaseDatabase

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EnvironmentSettingsViewModel @Inject constructor(val database: BaseDatabase) :
    ViewModel() {

    fun clearAppDataCache() {
        GlobalScope.async {
            // Both deletes share one runInTransaction call, so they run as a single transaction.
            database.runInTransaction {
                database.userAccountDao().delete()
                database.serviceCacheDao().delete()
            }
        }.also {
            GlobalScope.launch {
                it.await() // wait until the clearing job has completed
            }
        }
    }
}
