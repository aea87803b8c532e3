/*
 * Sets up the WebView first, hiding the progress bar when a page finishes. It then reads the page
 * URL, attaches an observer to the single sign-on result and only after that asks for the result.
 * The observer decides what the WebView loads, and it shows the progress bar for any state that is
 * neither loaded nor failed.
 */
package com.symetia.android.myt.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.symetia.android.myt.R
import com.symetia.android.myt.di.ViewModelFactory
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.Status
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * My Account in a WebView: the page URL given under FragmentUtil.PARAM_DATA is exchanged for its
 * single sign-on URL (MobileToWebViewModel), which is then loaded. If the exchange fails, the page
 * is loaded as it is.
 */
class MyAccountWebViewFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var ssoViewModel: MobileToWebViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_account_web_view, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.myAccountWebView)
        val progress = view.findViewById<ProgressBar>(R.id.myAccountProgress)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs for every page that finishes, including pages reached through redirects
                // inside the WebView.
                progress.visibility = View.GONE
            }
        }
        // Without the argument, setup stops here: the WebView stays blank and ssoViewModel stays
        // unset, so any later read of it throws.
        val url = arguments?.getString(FragmentUtil.PARAM_DATA) ?: return
        ssoViewModel = ViewModelProviders.of(this, viewModelFactory).get(MobileToWebViewModel::class.java)
        // Tied to the view's lifecycle, so the observer goes away with the view rather than with
        // the fragment.
        ssoViewModel.ssoUrl.observe(viewLifecycleOwner, Observer { resource ->
            when (resource?.status) {
                // A loaded result without data falls back to the page URL as given.
                Status.LOADED -> webView.loadUrl(resource.data?.url ?: url)
                Status.FAILED -> webView.loadUrl(url)
                else -> progress.visibility = View.VISIBLE
            }
        })
        // The page URL is passed as both arguments.
        ssoViewModel.requestSSOUrl(url, url)
    }
}
