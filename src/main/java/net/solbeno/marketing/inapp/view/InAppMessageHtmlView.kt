/*
 * Shows an HTML in-app message in a DismissibleWebView and reports how loading went as a
 * Completable. init configures the web view and stores the URL, and load then starts loading and
 * waits on loadRelay. The web view client feeds loadRelay with true when a page finishes and with
 * false on a network, SSL or HTTP error. The first value decides the result, and on success the
 * spinner is swapped for the web view. stop detaches and destroys the web view.
 */
package net.solbeno.marketing.inapp.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import net.solbeno.marketing.R
import net.solbeno.marketing.inapp.InAppMessageJsBridge
import timber.log.Timber

class InAppMessageHtmlView(
    context: Context?,
    attrs: AttributeSet?,
) : InAppMessageView(context, attrs) {

    /**
     * Set only by init and read by load, so calling load first fails with an
     * uninitialized-property error inside the Completable.
     */
    private lateinit var webViewUrl: String
    /**
     * Looked up on first access, so the inflated layout must already hold a DismissibleWebView
     * with this id.
     */
    private val webView by lazy { findViewById<DismissibleWebView>(R.id.webView) }
    private val progressBar by lazy { findViewById<View>(R.id.progressBar) }
    /**
     * Carries page outcomes from the WebViewClient callbacks to load, and is serialized so that
     * concurrent onNext calls are delivered one at a time. As a PublishProcessor it replays
     * nothing, so only values emitted after load subscribes count.
     */
    private val loadRelay: FlowableProcessor<Boolean> = PublishProcessor.create<Boolean>().toSerialized()

    /**
     * Requests the URL, then the first relay value within timeout seconds decides the result. True
     * shows the web view and completes. False is filtered out and becomes IllegalStateException.
     * No value at all raises TimeoutException. Example: with a timeout of 20, a page error after 5
     * seconds fails with IllegalStateException, not with a timeout.
     */
    override fun load(timeout: Long): Completable {
        return Completable
            .fromAction { webView.loadUrl(webViewUrl) }
            .andThen(loadRelay.timeout(timeout, TimeUnit.SECONDS))
            .firstOrError()
            .filter { it }
            .map { setViewAsLoaded() }
            .switchIfEmpty(Maybe.error(IllegalStateException("Unable to load in-app message url!")))
            .ignoreElement()
    }

    /**
     * Must run before load. JavaScript is enabled so the page can call jsBridge, which is exposed
     * under jsBridge.name. The transparent background lets content behind the message show
     * wherever the page draws nothing. The back key on the web view is routed to
     * viewListener.onDismiss with this view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun init(webViewUrl: String, jsBridge: InAppMessageJsBridge, viewListener: InAppMessageViewListener) {
        this.webViewUrl = webViewUrl
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.displayZoomControls = false
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webViewClient = createWebViewClient()
        webView.webChromeClient = WebChromeClient()
        webView.addJavascriptInterface(jsBridge, jsBridge.name)
        webView.setOnDismissAction { viewListener.onDismiss(this@InAppMessageHtmlView) }
    }

    private fun createWebViewClient(): WebViewClient {
        // Each callback only reports to loadRelay, and load takes just the first value, so
        // whichever of finish or error fires first settles the load.
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loadRelay.onNext(true)
            }

            /**
             * Legacy error callback; it pushes false just like the request-based overload below.
             */
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Timber.e("Error while loading in app message: $errorCode - $description")
                loadRelay.onNext(false)
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Timber.e("Error while loading in app message: ${error?.errorCode} - ${error?.description}")
                loadRelay.onNext(false)
            }

            /**
             * The default handling in super cancels the request, and the false value makes load
             * fail.
             */
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                Timber.e("Error while loading in app message: ${error?.toString()}")
                loadRelay.onNext(false)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                Timber.e("Error while loading in app message: $errorResponse")
                loadRelay.onNext(false)
            }
        }
    }

    /**
     * Removes the web view from this layout before stopping and destroying it, after which the web
     * view cannot be used again.
     */
    override fun stop() {
        removeView(webView)
        webView.stopLoading()
        webView.destroy()
    }

    /**
     * Called from load on success. Focus moves to the web view so that it receives the back key,
     * which DismissibleWebView turns into a dismiss.
     */
    private fun setViewAsLoaded() {
        progressBar.visibility = GONE
        webView.visibility = VISIBLE
        webView.requestFocus()
    }
}
