package m.ma.z

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.config2.ItemRecord
import app.crash.report.FragmentNavigator
import app.model.Consumer
import app.scenes.ads.loading.AdLoadingObserver
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.landing.news.NewsLandingFragment
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * The scene page. It opens with the scene's config ([ItemRecord]: the scene type, the recommended scenes, the ad
 * id and two texts), shows the scene card's animated page and then the landing page; when the scene's ad has
 * loaded by then, the ad shows first ([AdLoadingObserver]). It finishes when no scene stands under the type.
 */
class ScenesContainerActivity : AppCompatActivity() {

    var adLoadObserver: Observer<Boolean>? = null
    var adLoaded = false
    var adResult = false
    val schedulerLazy = lazy { Handler(Looper.getMainLooper()) }

    private val model by lazy { ViewModelProvider(this, AdViewModelFactory())[ScenesViewModel::class.java] }

    fun getViewModel(): ScenesViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        model.Source2.observe(this) { finish -> if (finish == true) finish() }
        model.initSceneInfo(intent.getParcelableExtra(KEY_SCENE))
        if (model.Source2.value == true) return
        model.observeAdLoadState()
        model.getScene().showLandingWithCallback(this, container, Consumer { showLanding(container) })
    }

    private fun showLanding(container: ViewGroup) {
        lifecycleScope.launch {
            adLoaded = model.adLoadResult.value == true
            if (adLoaded) {
                adResult = suspendCoroutine { continuation ->
                    val observer = AdLoadingObserver(this@ScenesContainerActivity, continuation)
                    adLoadObserver = observer
                    model.adLoadResult.observe(this@ScenesContainerActivity, observer)
                }
            }
            FragmentNavigator.showFragment(supportFragmentManager, NewsLandingFragment(), container.id, "")
        }
    }

    companion object {
        /** The intent extra that holds the scene's config. */
        const val KEY_SCENE = "scene_config"
    }
}
