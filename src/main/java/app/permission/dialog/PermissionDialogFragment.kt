/*
 * Shows a permission dialog from a data-binding layout, filling title and message from fragment
 * arguments. It wires two buttons whose listeners read this fragment's message field and dismiss
 * it. Width and height are fixed in dp and converted to pixels.
 */
package app.permission.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.di.baseAppComponent
import app.base.lib.core.common.drawable.shape.RoundedBackgroundDrawable
import base.dialog.BaseDialogFragment
import app.main.permission.databinding.ScenesPermissionDialogBinding
import strings.codec.StringDecoder as ResourceReflector
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

/**
 * A permission dialog displayed as a fragment.
 */
class PermissionDialogFragment : BaseDialogFragment() {

    lateinit var binding: ScenesPermissionDialogBinding
    /**
     * Both button listeners read this with !!, so it must be non-null when either button is
     * clicked; it starts empty.
     */
    var message: String? = ""

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 191)
            StringDecoder.decode(byteArrayOf(), 109)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) : ViewDataBinding {
        binding = ScenesPermissionDialogBinding.inflate(inflater, container, false)

        // A null bundle or a missing argument leaves the layout's default title text.
        arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 26))?.let {
            binding.titleView.text = it
        }

        arguments?.getString(StringDecoder.decode(byteArrayOf(), 67))?.let {
            binding.messageView.text = it
        }

        // Both listeners hold this fragment so they can read message and call dismiss().
        binding.actionButton.setOnClickListener(PackageIntentClickListener(this))
        binding.confirmButton.setOnClickListener(ConfirmClickListener(this))

        return binding
    }

    override fun getDialogWidth(): Int {
        val resources = baseAppComponent.appContext().resources
        val metrics = ResourceReflector.getDisplayMetrics(byteArrayOf(), 214, resources)
        // Converts 361 dp to pixels and rounds to nearest; for example, density 1.5 gives 541.5 +
        // 0.5 = 542 px.
        return (metrics.density * 361f + 0.5f).toInt()
    }

    override fun getBackgroundDrawable(): Drawable {
        return RoundedBackgroundDrawable(context, 0)
    }

    override fun getDialogHeight(): Int {
        val resources = baseAppComponent.appContext().resources
        val metrics = ResourceReflector.getDisplayMetrics(byteArrayOf(), 214, resources)
        // Uses the same rounding for 311 dp: density 1.5 gives 466.5 + 0.5 = 467 px.
        return (metrics.density * 311f + 0.5f).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
