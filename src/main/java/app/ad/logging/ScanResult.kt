package app.ad.logging

import android.view.View
import android.view.ViewGroup
import app.model.ResultCallback
import com.vimedia.ad.nat.NativeData

/**
 * The impression of a self-rendered ad: once its view is shown, the material is rendered into the container and
 * the given views report clicks to the SDK.
 */
class ScanResult(private val nativeData: NativeData) : ResultCallback<ViewGroup, List<View>> {
    override fun onResult(container: ViewGroup, clickViews: List<View>) {
        nativeData.o00ooO00(container, clickViews, null)
    }
}
