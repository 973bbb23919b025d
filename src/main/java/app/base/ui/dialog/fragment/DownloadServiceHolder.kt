package app.base.ui.dialog.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base dialog fragment: its content is the root of the binding that [createBinding] makes; the window takes the
 * gravity, size and background that the getters give; the result code tells the dialog's owner how it ended.
 */
abstract class DownloadServiceHolder : DialogFragment() {

    private var code = 0

    fun getResultCode(): Int = code

    fun setResultCode(code: Int) {
        this.code = code
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun gravity(): Int = Gravity.CENTER

    open fun layoutWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun layoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun windowBackground(): Drawable? = null

    /** Binds this dialog to [manager] under [tag]; the handle's show() shows it there. */
    fun attach(manager: FragmentManager, tag: String): Attached = Attached(this, manager, tag)

    /** The same handle, for a dialog whose result code its owner waits for (reactive.extensions.ProviderDelayAction). */
    fun showForResult(manager: FragmentManager, tag: String?): Attached = Attached(this, manager, tag ?: "")

    class Attached(val dialog: DownloadServiceHolder, private val manager: FragmentManager, private val tag: String) {
        fun show() = dialog.show(manager, tag)

        /** Shows the dialog (the shrunk name the route navigator calls). */
        fun OOo() = show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createBinding(inflater, container).root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setGravity(gravity())
        window.setLayout(layoutWidth(), layoutHeight())
        windowBackground()?.let { window.setBackgroundDrawable(it) }
    }
}
