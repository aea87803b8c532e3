/*
 * Extension helpers for the Android UI layer. They turn a cache timestamp into a localized "last
 * updated" label and wrap NavController navigation with back-stack clearing or slide animations.
 * They also launch FullScreenActivity with a destination id under "DESTINATION_ID" and data under
 * FragmentUtil.PARAM_DATA, store encrypted strings in SharedPreferences, open URLs in Custom Tabs,
 * and dial a phone number only once call permission is granted.
 */
package com.symetia.android.myt.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.annotation.RawRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.symetia.android.myt.R
import com.symetia.android.myt.main.FullScreenActivity
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.views.util.ViewUtils

import java.io.InputStream
import java.util.Date

/**
 * Picks the largest whole unit below the elapsed time, truncating by integer division; for example
 * 5,400,000 ms is at least an hour but under a day, so 5,400,000 / 3,600,000 = 1 gives the hours
 * plural with quantity 1.
 */
fun Cacheable.getServiceLastUpdatedText(context: Context): String {
    val timePassed = (Date().time - dateCreatedTimeStamp)

    val minute = 60 * 1000
    val hour = 60 * minute
    val day = 24 * hour

    if (timePassed < minute)
        return context.getString(R.string.last_updated_just_now)
    else {
        // Ranges end at hour - 1 and day - 1 so each boundary value falls into the larger unit,
        // and everything from one day up lands in the else branch.
        return when (timePassed) {
            in minute..hour - 1 -> {
                val timePassedInMinutes = timePassed / (minute)
                context.resources.getQuantityString(
                    R.plurals.last_updated_minutes_text,
                    timePassedInMinutes.toInt(),
                    timePassedInMinutes
                )
            }
            in hour..day - 1 -> {
                val timePassedInHs = timePassed / (hour)
                context.resources.getQuantityString(
                    R.plurals.last_updated_hours_text,
                    timePassedInHs.toInt(),
                    timePassedInHs
                )
            }
            else -> {
                val timePassedInDays = timePassed / (day)
                context.resources.getQuantityString(
                    R.plurals.last_updated_days_text,
                    timePassedInDays.toInt(),
                    timePassedInDays
                )
            }
        }
    }
}

/**
 * Pop the back stack up to and including the given destination and navigate to it as single top
 */
inline fun NavController.navigateWithClearStack(@IdRes destId: Int, args: Bundle? = null) {
    navigate(
        destId,
        args,
        NavOptions.Builder()
            .setPopUpTo(destId, true)
            .setLaunchSingleTop(true).build()
    )
}

/**
 * Uses the same four slide animations as the id-based overload below, so both entry points look
 * alike on push and pop.
 */
inline fun NavController.navigateWithAnim(directions: NavDirections) {
    navigate(
        directions.actionId, directions.arguments,
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_anim_in)
            .setExitAnim(R.anim.slide_anim_out)
            .setPopEnterAnim(R.anim.slide_pop_anim_in)
            .setPopExitAnim(R.anim.slide_pop_anim_out)
            .build()
    )
}

inline fun NavController.navigateWithAnim(
    @IdRes destId: Int, args: Bundle? = null
) {
    navigate(
        destId, args,
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_anim_in)
            .setExitAnim(R.anim.slide_anim_out)
            .setPopEnterAnim(R.anim.slide_pop_anim_in)
            .setPopExitAnim(R.anim.slide_pop_anim_out)
            .build()
    )
}

/**
 * [SharedPreferences] extensions
 */
private inline operator fun <reified T : Any> SharedPreferences.set(key: String, value: T?) {
    // Chooses the putter from the static type T fixed at the call site, not from the runtime
    // value, and writes with apply(), which persists in the background rather than blocking.
    with(edit()) {
        when (T::class) {
            Boolean::class -> putBoolean(key, value as Boolean)
            Float::class -> putFloat(key, value as Float)
            Int::class -> putInt(key, value as Int)
            Long::class -> putLong(key, value as Long)
            String::class -> putString(key, value as String)
            else -> throw IllegalArgumentException("This type can't be stored in shared preferences")
        }.apply()
    }
}

/**
 * Commits an editor with no pending changes, writing synchronously and returning the success flag.
 */
fun SharedPreferences.commit(): Boolean {
    return edit().commit()
}

/**
 * Removes every key; the write is queued with apply(), not done synchronously.
 */
fun SharedPreferences.clear() {
    edit().clear().apply()
}

inline fun Activity.startFullScreenActivity(
    @IdRes destinationId: Int,
    paramData: String? = null
) {
    // The destination id travels as a separate extra so FullScreenActivity can tell which screen
    // to show, independent of the optional payload.
    val intent = Intent(this, FullScreenActivity::class.java).apply {
        putExtra(FragmentUtil.PARAM_DATA, paramData)
        putExtra("DESTINATION_ID", destinationId)
    }
    startActivity(intent)
}

inline fun Activity.startFullScreenActivity(
    @IdRes destinationId: Int,
    args: Bundle
) {
    val intent = Intent(this, FullScreenActivity::class.java).apply {
        // Copies every entry of args into the intent before adding the destination id, so an args
        // key named "DESTINATION_ID" would be replaced.
        putExtras(args)
        putExtra("DESTINATION_ID", destinationId)
    }
    startActivity(intent)
}

fun Activity.startFullScreenActivityForResult(
    @IdRes destinationId: Int,
    requestCode: Int,
    paramData: String? = null
) {
    val intent = Intent(this, FullScreenActivity::class.java).apply {
        putExtra(FragmentUtil.PARAM_DATA, paramData)
        putExtra("DESTINATION_ID", destinationId)
    }
    // The result comes back to this activity's onActivityResult tagged with requestCode.
    startActivityForResult(intent, requestCode)
}

/**
 * [SharedPreferences] extension
 */
fun SharedPreferences.getDecryptedString(
    key: String,
    def: String?,
    encryptionUtil: EncryptionUtil
): String {
    // When the key is absent and def is null, an empty string is handed to decrypt instead of
    // null.
    return encryptionUtil.decrypt(getString(key, def) ?: "")
}

fun SharedPreferences.setEncryptedString(
    key: String,
    value: String,
    encryptionUtil: EncryptionUtil
) {
    set(key, encryptionUtil.encrypt(value))
}

fun Context.loadCustomTab(url: String) {
    // An empty URL is silently ignored and no tab opens.
    if(url.isNotEmpty()){
        with(
            CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.primary_color))
                .build()) {
            intent.data = Uri.parse(url)
            // Outside an activity (a push handled by the messaging service) the tab needs a task.
            if (this@loadCustomTab !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this.intent)
        }
    }
}

fun Fragment.loadCustomTabForResult(url: String, requestCode: Int) {
    with(
        CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.primary_color))
            .build()) {
        intent.data = Uri.parse(url)
        // Starting through the fragment routes the result to this fragment's onActivityResult;
        // unlike loadCustomTab there is no empty-URL check.
        startActivityForResult(this.intent, requestCode)
    }
}

// Reads a raw JSON resource and parses it into the reified type
private inline fun <reified T> Context.loadJsonData(@RawRes jsonFileId: Int): T {

    val inputStream: InputStream = resources.openRawResource(jsonFileId)
    // The buffer is sized by available() and filled by one read, then the bytes are decoded as
    // UTF-8.
    val size: Int = inputStream.available()
    val buffer = ByteArray(size)
    inputStream.read(buffer)
    inputStream.close()
    val jsonString = String(buffer, Charsets.UTF_8)

    // The anonymous TypeToken keeps the reified T's full generic type, so lists and maps parse
    // into the right element types.
    return GsonInstrumentation.fromJson(Gson(), jsonString, object : TypeToken<T>() {}.type)
}

inline fun Fragment.makeSymetiaCustomerCarePhoneCall(context: Context) {
    val phoneNumber = getString(R.string.symetia_customer_care_phone)
    makePhoneCall(context, phoneNumber)
}

inline fun Fragment.makePhoneCall(context: Context, phone: String) {
    // Without permission this only starts the permission request; no dialer opens during this
    // call.
    if (PermissionUtil.hasPhoneCallPermission(context)) {
        ViewUtils.openDialer(context, phone)
    } else {
        PermissionUtil.requestPhoneCallPermission(this)
    }
}
