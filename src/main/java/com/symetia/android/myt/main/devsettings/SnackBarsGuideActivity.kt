/*
 * Demonstrates the app's custom snackbar for developers, one variant per sample TextView tap.
 * Every handler makes a fresh MytSnackBar.Builder from this activity and the same button layout,
 * then sets the duration and text, and optionally a type, close button, action or icon flag. It
 * ends with build(); no separate show call is made here. The variants differ only in duration
 * (short, long, indefinite), type (informal, success, error) and whether a close button or action
 * is added.
 */
package com.symetia.android.myt.main.devsettings

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.symetia.android.myt.R
import com.symetia.android.myt.views.snackbar.MytSnackBar
import com.symetia.android.myt.views.snackbar.SnackDuration
import com.symetia.android.myt.views.snackbar.SnackType

class SnackBarsGuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_snackbars_guide)

        // Each builder below gets this same layout as its second argument.
        val snackBarButtonLayout: LinearLayout = findViewById(R.id.snackBarButtonLayout)

        // The first three examples turn the icon off and set no type, so they differ only in
        // duration.
        findViewById<TextView>(R.id.simpleSnackBar).setOnClickListener {

            MytSnackBar.Builder(this, snackBarButtonLayout)
                .setDuration(SnackDuration.LENGTH_SHORT)
                .setText("Simple toast message example")
                .showIcon(false)
                .build()
        }

        findViewById<TextView>(R.id.longDurationSnackBar).setOnClickListener {

            MytSnackBar.Builder(this, snackBarButtonLayout)
                .setDuration(SnackDuration.LENGTH_LONG)
                .setText("Long Duration toast message example")
                .showIcon(false)
                .build()
        }

        // Indefinite duration, with neither a close button nor an action set on the builder.
        findViewById<TextView>(R.id.indefiniteDurationSnackBar).setOnClickListener {

            MytSnackBar.Builder(this, snackBarButtonLayout)
                .setDuration(SnackDuration.LENGTH_INDEFINITE)
                .setText("Indefinite Duration toast message example")
                .showIcon(false)
                .build()
        }

        // From here on, each example sets a type and a close button and leaves showIcon unset, so
        // the icon follows the builder's default.
        findViewById<TextView>(R.id.informalSnackBarWithCloseButton).setOnClickListener {

            MytSnackBar.Builder(this, snackBarButtonLayout)
                .setDuration(SnackDuration.LENGTH_SHORT)
                .setSnackBarType(SnackType.INFORMAL)
                .setText("Informal toast with close button example")
                .showCloseButton(true)
                .build()
        }

        // The action callback shows a plain Toast with the action label, so a tap on the action is
        // visible.
        findViewById<TextView>(R.id.informalSnackBarWithCloseAndActionButton).setOnClickListener {

            // Uses the same text as the close-only informal example; only the Done action differs.
            MytSnackBar.Builder(this, snackBarButtonLayout)
                .setDuration(SnackDuration.LENGTH_SHORT)
                .setSnackBarType(SnackType.INFORMAL)
                .setText("Informal toast with close button example")
                .setAction("Done") { Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show() }
                .showCloseButton(true)
                .build()
        }

        // A longer message shows the informal type over several lines; otherwise it matches the
        // close-only informal example.
        findViewById<TextView>(R.id.informalMulilineButton).setOnClickListener {

            MytSnackBar.Builder(this, snackBarButtonLayout)
                .setDuration(SnackDuration.LENGTH_SHORT)
                .setSnackBarType(SnackType.INFORMAL)
                .setText("This is the multiline toast example. To close the toast you can swipe down on it")
                .showCloseButton(true)
                .build()
        }

        // The success examples mirror the informal pair, changing only the type and the text.
        findViewById<TextView>(R.id.successSnackBarWithCloseButton).setOnClickListener {

            MytSnackBar.Builder(this, snackBarButtonLayout)
                .setDuration(SnackDuration.LENGTH_SHORT)
                .setSnackBarType(SnackType.SUCCESS)
                .setText("Success toast with close button example")
                .showCloseButton(true)
                .build()
        }

        findViewById<TextView>(R.id.successSnackBarWithCloseAndActionButton).setOnClickListener {

            // Here the close button is set before the action, the reverse of the informal action
            // example.
            MytSnackBar.Builder(this, snackBarButtonLayout)
                .setDuration(SnackDuration.LENGTH_SHORT)
                .setSnackBarType(SnackType.SUCCESS)
                .setText("Success toast With Close And ActionButton")
                .showCloseButton(true)
                .setAction("Done") { Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show() }
                .build()
        }

        // The error examples use SnackType.ERROR with the same close-button pattern.
        findViewById<TextView>(R.id.errorSnackBarWithCloseButton).setOnClickListener {

            MytSnackBar.Builder(this, snackBarButtonLayout)
                .setDuration(SnackDuration.LENGTH_SHORT)
                .setSnackBarType(SnackType.ERROR)
                .setText("Error toast with close button example")
                .showCloseButton(true)
                .build()
        }

        // Only example that gives setAction a colour (the alert colour); the others use the
        // two-argument form.
        findViewById<TextView>(R.id.errorSnackBarWithCloseAndActionButton).setOnClickListener {

            // ContextCompat.getColor resolves the colour resource ID to an int, which this
            // setAction overload takes.
            MytSnackBar.Builder(this, snackBarButtonLayout)
                .setDuration(SnackDuration.LENGTH_SHORT)
                .setSnackBarType(SnackType.ERROR)
                .setText("Error toast With Close And ActionButton")
                .showCloseButton(true)
                .setAction("Retry", ContextCompat.getColor(this, R.color.alert_color)) { Toast.makeText(this, "Retry", Toast.LENGTH_SHORT).show() }
                .build()
        }
    }
}
