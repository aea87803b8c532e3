package com.symetia.android.myt.views.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.util.regex.Pattern

/**
 * View helpers shared by the screens: visibility of several views at once, HTML text, and
 * links, calls and settings pages opened in other apps.
 */
object ViewUtils {

    /** Bare "www." links, which carry no scheme. */
    val wwwLinksPattern: Pattern = Pattern.compile("www\\.[\\w\\-]+(\\.[\\w\\-]+)+([\\w\\-.,@?^=%&:/~+#]*[\\w\\-@?^=%&/~+#])?")

    /** Links with an http or https scheme. */
    val hyperLinksPattern: Pattern = Pattern.compile("https?://[\\w\\-]+(\\.[\\w\\-]+)+([\\w\\-.,@?^=%&:/~+#]*[\\w\\-@?^=%&/~+#])?")

    fun show(vararg views: View?) {
        views.forEach { it?.visibility = View.VISIBLE }
    }

    @JvmName("showAll")
    fun show(views: Array<View>) {
        show(*views)
    }

    fun hide(vararg views: View?) {
        views.forEach { it?.visibility = View.GONE }
    }

    @JvmName("hideAll")
    fun hide(views: Array<View>) {
        hide(*views)
    }

    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    fun setVisibility(isVisible: Boolean, vararg views: View?) {
        if (isVisible) show(*views) else hide(*views)
    }

    fun setTextOrHide(textView: TextView, text: CharSequence?) {
        textView.setTextOrHide(text)
    }

    fun getHtmlText(text: String?): Spanned? =
        text?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }

    fun getHtmlText(context: Context, @StringRes textRes: Int): Spanned? =
        getHtmlText(context.getString(textRes))

    /** Opens the url in the browser; a bare "www." link gets an https scheme. */
    fun redirectToExternalLink(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        val uri = if (url.startsWith("www.")) "https://$url" else url
        startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    /** Opens the dialer with the number; a "tel:" link is taken as it is. */
    fun phoneCall(context: Context, phone: String) {
        val uri = if (phone.startsWith("tel:")) phone else "tel:$phone"
        startActivity(context, Intent(Intent.ACTION_DIAL, Uri.parse(uri)))
    }

    fun openDialer(context: Context?, phone: String) {
        context?.let { phoneCall(it, phone) }
    }

    fun getPixelValueFromDIP(context: Context, dip: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.resources.displayMetrics)

    fun openSystemSecuritySettings(context: Context) {
        startActivity(context, Intent(Settings.ACTION_SECURITY_SETTINGS))
    }

    fun openSystemAppSettings(context: Context) {
        startActivity(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)))
    }

    /** Starts the installed app, or shows it in the app store when it is not installed. */
    fun openApp(context: Context, packageName: String) {
        val launch = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        startActivity(context, launch)
    }

    fun getBitmapFromVector(context: Context, @DrawableRes drawableRes: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /** The id of the drawable with that name, or 0 when there is none. */
    fun getDrawableResourceId(context: Context, name: String?): Int =
        if (name.isNullOrEmpty()) 0
        else context.resources.getIdentifier(name, "drawable", context.packageName)

    private fun startActivity(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("ViewUtils", "No activity for $intent", e)
        }
    }
}
