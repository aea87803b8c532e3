/*
 * Supplies app-wide singletons to Dagger and pulls in ServicesModule's bindings. The application
 * Context comes first and feeds both the default SharedPreferences and the database, which gets
 * its key string from EncryptionUtil.
 */
package com.symetia.android.myt.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager

import com.symetia.android.myt.data.MySymetiaDatabase
import com.symetia.android.myt.main.MySymetiaApp
import com.symetia.android.myt.services.di.ServicesModule
import com.symetia.android.myt.services.repository.BaseDatabase
import com.symetia.android.myt.util.EncryptionUtil

import dagger.Module
import dagger.Provides

import java.security.KeyStore
import java.security.PrivateKey

import javax.inject.Named
import javax.inject.Singleton

/**
 * @description - Use this place to declare Application level Dependency like below example. eg. Context
 *
 */
@Module(includes = [ServicesModule::class])
class AppModule {

    /**
     * @return - Context instance from Application
     */
    @Provides
    @Singleton
    fun providesContext(application: MySymetiaApp): Context = application.applicationContext

    @Provides
    @Singleton
    fun providesSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)


    /**
     * Singleton scope means getKey() and getInstance run once per component.
     */
    @Provides
    @Singleton
    fun providesDatabase(context: Context, encryptionUtil: EncryptionUtil): BaseDatabase {
        // From API 28 getKey() is cast to PrivateKey, below it to KeyStore.PrivateKeyEntry; any
        // other runtime type throws ClassCastException, and the object's toString() is the string
        // handed to getInstance.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MySymetiaDatabase.getInstance(
                context, (encryptionUtil.getKey() as PrivateKey).toString()
            )
        } else {
            MySymetiaDatabase.getInstance(
                context,
                (encryptionUtil.getKey() as KeyStore.PrivateKeyEntry).toString()
            )
        }
    }

    @Provides
    @Named("apiBaseUrl")
    fun providesApiBaseUrl(): String = "https://gateway.example"
}
