/*
 * Builds the fragment's list adapter, and NewsTipConfig, bound to TaskAdapter, is the only item
 * type it registers.
 */
package scenes.task.ui

import app.scenes.adapter.TaskAdapter
import com.drakeet.multitype.MultiTypeAdapter
import app.launcher.model.NewsTipConfig

object ViewModelInitializer : Function0<MultiTypeAdapter> {
    override fun invoke(): MultiTypeAdapter {
        val adapter = MultiTypeAdapter()

        adapter.register(NewsTipConfig::class, TaskAdapter())
        return adapter
    }
}
