/*
 * Creates the scene view model with a new ComponentHolder wrapping a fresh SceneDataSource, so
 * every create call builds new instances.
 */
package app.home.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.data.SceneDataSource
import app.scan.repository.ComponentHolder

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T =
        if (!c.isAssignableFrom(SceneViewModel::class.java))
            throw IllegalArgumentException(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 133))
        else SceneViewModel(ComponentHolder(SceneDataSource())) as T
}
