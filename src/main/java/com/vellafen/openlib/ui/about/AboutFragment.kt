package com.vellafen.openlib.ui.about

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The about page. Its feedback link (app.about.feedback.OpenFeedRunnable) runs in [scope], the page's lifecycle
 * scope, so that it ends with the page.
 */
class AboutFragment : Fragment() {
    val scope: CoroutineScope
        get() = lifecycleScope
}
