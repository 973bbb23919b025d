package app.scene.widget

import kotlinx.coroutines.Dispatchers
import android.os.Bundle
import widget.memory.pin.MemoryWidgetScheduler
import widget.memory.pin.WidgetPinHelper
import ui.binding.BaseFragment
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Invisible host that asks to pin the memory widget and then removes itself through
 * [showSceneDialog], at once when the widget is already added, otherwise after a delay
 * or on the next resume.
 */
class WidgetFragment : BaseFragment() {
    private var sceneReady = AtomicBoolean()
    private val btnObserver by lazy { BtnInterfaceObserver(this) }

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun initLayout() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scope.launch(Dispatchers.Default) {
            if (WidgetPinHelper.isWidgetAdded(requireActivity())) {
                withContext(Dispatchers.Main) { showSceneDialog() }
                return@launch
            }

            val activity = requireActivity()
            if (!WidgetPinHelper.isWidgetAdded(activity)) {
                WidgetPinHelper.requestPinWidget(activity)
                if (WidgetPinHelper.isWidgetAdded(activity)) {
                    MemoryWidgetScheduler.workEnabled = true

                    MemoryWidgetScheduler.scheduleUpdate(
                        context = activity,
                        intervalSeconds = 0
                    )
                }
            }
            sceneReady.set(true)
            viewScope.launch {
                delay(3000)

                showSceneDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (sceneReady.get()) {
            showSceneDialog()
        }
    }

    fun showSceneDialog() {

        btnObserver.onButtonClick(request)
        val fagmgr = parentFragmentManager
        fagmgr.beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    companion object {
        // Button code passed to the observer before the fragment removes itself.
        private const val request = -2
    }
}
