/*
 * Shared dialog fragment base that injects its own dependencies and also acts as the injector for
 * its child fragments. Subclasses give a layout, which onCreateView nests inside a common frame
 * carrying a close button. They also give a page name, used for the New Relic interaction and for
 * AppTracker dialog start and stop events around each resumed period. The dialog is built with the
 * DialogFragmentTheme style.
 */
package com.symetia.android.myt.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.newrelic.agent.android.NewRelic
import com.symetia.android.myt.R
import com.symetia.android.myt.tracking.AppTracker

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatDialogFragment
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

/**
 * This class is base for all project dialog fragment.
 */
abstract class BaseDialogFragment : DaggerAppCompatDialogFragment(), HasSupportFragmentInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appTracker: AppTracker

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    abstract fun getLayoutResourceId(): Int

    abstract fun getAppTrackingPageName(): String

    /**
     * Returning the injected dispatcher lets child fragments of this dialog be injected through
     * it.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.startInteraction("${getAppTrackingPageName()}_fragment_dialog")
    }

    override fun onResume() {
        super.onResume()
        appTracker.logDialogStart(getAppTrackingPageName())
    }

    override fun onPause() {
        super.onPause()
        appTracker.logDialogStop(getAppTrackingPageName())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentDialogBaseView =
            inflater.inflate(R.layout.fragment_dialog_base_layout, container, false)
        val fragmentView = inflater.inflate(getLayoutResourceId(), container, false)
        // The subclass view goes into fragmentFrame, so every dialog keeps the close button from
        // the base layout.
        fragmentDialogBaseView.findViewById<FrameLayout>(R.id.fragmentFrame)
            .addView(fragmentView)
        fragmentDialogBaseView.findViewById<ImageView>(R.id.closeButton)
            .setOnClickListener {
                // The subclass hook runs before dismiss, while the dialog is still showing.
                onCloseButtonClicked()
                dismiss()
            }
        return fragmentDialogBaseView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment has no context, that is, when it is not attached.
        return Dialog(context ?: throw NullPointerException(), R.style.DialogFragmentTheme)
    }

    /**
     * Called from the close button listener in this class; it does nothing by default.
     */
    protected open fun onCloseButtonClicked() {
    }
}
