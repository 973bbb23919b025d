/*
 * A factory function that builds a MediaAdapter, which renders SceneItemRank entries through a
 * HostDelayAdapter whose loading state starts on.
 */
package app.scenes.header

import app.adapter.MediaAdapter
import app.config2.SceneItemRank
import app.home.adapter.HostDelayAdapter

object ProviderDelayAction : () -> MediaAdapter {
    override fun invoke(): MediaAdapter {
        return MediaAdapter().also {
            it.register(
                SceneItemRank::class,
                HostDelayAdapter().apply { showLoading = true })
        }
    }
}
