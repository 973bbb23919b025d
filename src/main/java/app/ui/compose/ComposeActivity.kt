package app.ui.compose

import androidx.fragment.app.Fragment
import app.host.ApiUrls
import app.launch.IntentKeys
import app.state.ComponentHolder
import com.base.ui.view.frame.activity.BaseActivity

/** The page that the activity launcher starts: it shows the fragment that the launch handed over, or closes. */
class ComposeActivity : BaseActivity(), ApiUrls.HostCallback {

    override fun showContainerFragment() {
        val fragment = ComponentHolder.instance?.get(IntentKeys.FRAGMENT) as? Fragment
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    }

    /** Closes the page, as its fragment does when its flow ends. */
    fun close() {
        finish()
    }
}
