package app.scene.widget

import app.ui.cards.registry.CardRegistry
import oOOO0O0.OooO0oO.oO0oOo00
import ui.binding.base.BaseViewModel

class PageCacheViewModel : BaseViewModel() {
    override fun release() {
        CardRegistry.getInstance().items.clear()
    }

    companion object {
        init {
            // Runs once when the class is loaded; the decoded value is not used.
            oO0oOo00.o00O0oO(byteArrayOf(), 235)
        }
    }
}
