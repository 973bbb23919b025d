/*
 * Shows a news page in a full-screen WebView that can appear over the lock screen, with a title
 * bar and an ad loaded into a container below it. Callers go through startActivity, which stores a
 * completion callback in the companion and passes the title and URL as intent extras that onCreate
 * reads back, finishing at once when the URL is empty. The WebViewModel drives the page: the
 * WebView clients report into it, and its title, loading, progress and error LiveData are observed
 * by listener objects that receive this activity. onDestroy detaches and destroys the WebView,
 * then fires and clears the stored callback.
 */
package news

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import ads.splash.loader.SplashAdLoader
import app.ui.host.impl.ViewHostFactory
import app.ui.fragment.host.RouteRegistry
import app.log3.TaggedLogger
import app.log3.TaggedLogger.Companion.error
import app.log3.TaggedLogger.Companion.info
import app.model.Consumer
import app.ui.news.feed.databinding.NewsActivityBinding
import ui.newsad.template.NewsAdSimpleHolder
import app.news.web.ActionClickListener
import app.news.web.ErrorVisibilityObserver
import app.news.web.EventConsumer
import app.news.web.FinishClickListener
import app.news.web.LoadingVisibilityObserver
import app.news.web.PageWebViewClient
import app.news.web.ProgressChromeClient
import app.news.web.ProgressObserver
import app.news.web.TextZoomObserver
import app.news.web.TitleObserver
import app.news.web.WebRefreshClickListener
import app.news.web.WebViewModel
import strings.codec.StringDecoder as ByteStringDecoder
import oOOO0O0.OooO0oO.oO0oOo00
import androidx.appcompat.app.AppCompatActivity

class NewsActivity : AppCompatActivity() {

    lateinit var binding: NewsActivityBinding
    /**
     * Resolved lazily through ViewModelProvider, so it is created on first access and the same
     * instance survives configuration changes.
     */
    val viewModel: WebViewModel by lazy { ViewModelProvider(this)[WebViewModel::class.java] }
    var newsTitle = ""
    /**
     * Exposed as a plain field to Java callers; set from the intent in onCreate and passed to
     * loadPage.
     */
    @JvmField var url = ""


    companion object {
        // Notified with true once the activity is destroyed
        private var finishCallback: Consumer<Boolean>? = null

        init {
            ByteStringDecoder.decode(byteArrayOf(), 103)
            oO0oOo00.o00O0oO(byteArrayOf(), 105)
            oO0oOo00.o00O0oO(byteArrayOf(), 22)
        }

        /**
         * The callback sits in a static field, so only the latest one is kept: launching again
         * before the previous activity is destroyed replaces it, and whichever activity is
         * destroyed first fires and clears the newer callback.
         */
        fun startActivity(context: Context, title: String, url: String, callback: Consumer<Boolean>) {

            val intent = Intent(context, NewsActivity::class.java)
            // Starting an activity from a non-Activity context, such as an application or service
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // These extra keys must match the ones onCreate reads, which call the same function
            // with the same arguments, 4 for the title and 77 for the URL.
            intent.putExtra(oO0oOo00.o00O0oO(byteArrayOf(), 4), title)
            intent.putExtra(oO0oOo00.o00O0oO(byteArrayOf(), 77), url)
            NewsActivity.finishCallback = callback
            context.startActivity(intent)
        }

    }
    /**
     * Back navigation walks the WebView history first and only closes the activity once no earlier
     * page remains.
     */
    fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NewsActivityBinding.inflate(layoutInflater)
        binding.setLifecycleOwner(this)
        setContentView(binding.root)
        window.statusBarColor = Color.TRANSPARENT
        // Lets the content draw underneath the transparent status bar.
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This assignment replaces the flags set above, dropping LAYOUT_STABLE and adding a
            // light status bar so its icons show dark over light content.
            window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
        }

        // setShowWhenLocked is only available from O_MR1; the window flag below is added on every
        // version as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)

        newsTitle = intent?.getStringExtra(oO0oOo00.o00O0oO(byteArrayOf(), 4)) ?: ""
        url = intent?.getStringExtra(oO0oOo00.o00O0oO(byteArrayOf(), 77)) ?: ""
        TaggedLogger.info(ByteStringDecoder.decode(byteArrayOf(), 104), ByteStringDecoder.decode(byteArrayOf(), 136) + newsTitle + ByteStringDecoder.decode(byteArrayOf(), 186) + url)

        // With no URL there is nothing to load, so the activity finishes; the listeners and
        // observers below are still registered because finish does not return from onCreate.
        if (url.isEmpty()) {
            TaggedLogger.error(ByteStringDecoder.decode(byteArrayOf(), 242), oO0oOo00.o00O0oO(byteArrayOf(), 53))
            finish()
        } else {
            binding.titleText.text = newsTitle
            with(binding.webView) {
                settings.apply {
                    setJavaScriptEnabled(true)
                    setUseWideViewPort(true)
                    setLoadWithOverviewMode(true)
                    setSupportZoom(false)
                    // Pages are always fetched from the network instead of the cache.
                    setCacheMode(WebSettings.LOAD_NO_CACHE)
                    setAllowFileAccess(true)
                    setJavaScriptCanOpenWindowsAutomatically(true)
                    setLoadsImagesAutomatically(true)
                    setDefaultTextEncodingName(oO0oOo00.o00O0oO(byteArrayOf(), 40))
                    setDomStorageEnabled(true)
                }
                binding.webView.settings.blockNetworkImage = false
                // HTTPS pages are not allowed to load HTTP subresources.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                webViewClient = PageWebViewClient(viewModel)
                webChromeClient = ProgressChromeClient(viewModel)
                viewModel.loadPage(this, this@NewsActivity.url)
            }

            val container = binding.container
            // The ad is requested only when a URL is present, and its result is delivered to the
            // shared EventConsumer.
            SplashAdLoader.getInstance().loadAdWithSize(oO0oOo00.o00O0oO(byteArrayOf(), 64),
                ViewHostFactory.create(container),
                this@NewsActivity,
                NewsAdSimpleHolder(),
                360,
                0,
                EventConsumer.INSTANCE as Consumer<app.ad.model.AdResult<app.ad.request.AdRequest>>)
        }
        // The retry button starts hidden on both branches.
        binding.errorLayout.retryButton.visibility = View.GONE

        binding.backButton.setOnClickListener(ActionClickListener(this))
        binding.closeButton.setOnClickListener(FinishClickListener(this))
        binding.errorLayout.retryButton.setOnClickListener(WebRefreshClickListener(this))
        // Every observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        RouteRegistry.getInstance().routeHolder.observe(this, TextZoomObserver(this))
        viewModel.pageTitle.observe(this,
            TitleObserver(
                this
            )
        )
        viewModel.loading.observe(this,
            LoadingVisibilityObserver(
                this
            )
        )
        viewModel.progress.observe(this,
            ProgressObserver(
                this
            )
        )
        viewModel.error.observe(this,
            ErrorVisibilityObserver(
                this
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView with the activity suspends its page processing while the activity is
        // hidden.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding may be uninitialised if onCreate did not reach inflation, so the WebView cleanup
        // is guarded.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.webView.apply {
                (parent as? ViewGroup)?.removeView(binding.webView)
            }
            binding.webView.destroy()
            binding.setLifecycleOwner(null)
        }
        // The callback runs even when binding was never set, and is cleared so each registration
        // fires at most once.
        finishCallback?.accept(true)
        finishCallback=null
    }

}
