/*
 * Refreshes CMS content after the app itself has been updated, which the system signals with
 * ACTION_MY_PACKAGE_REPLACED.
 */
package com.symetia.android.myt.main

import android.content.Context
import android.content.Intent

import com.symetia.android.myt.services.repository.cms.CmsRepository

import dagger.android.DaggerBroadcastReceiver

import javax.inject.Inject

class ApplicationUpgradeReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var cmsRepo: CmsRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        // Calling super first performs the Dagger injection that sets cmsRepo.
        super.onReceive(context, intent)
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent?.action)
            cmsRepo.updateCmsOnPackageUpgrade()
    }

}
