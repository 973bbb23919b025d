/*
 * Gates showing on a score check, builds the subclass's data binding inside a dialog that can't be
 * cancelled by back or an outside touch, and styles the window. A subclass supplies only
 * createBinding; onCreateView stores its result in binding, which getBinding and later lifecycle
 * code read. Results go back to the caller through the parent FragmentManager's fragment result
 * API, keyed by the dialog's tag.
 */
package ad.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import app.base.ui.dialog.binding.BaseBindingDialog.Companion.KEY_RESULT
import app.award.ui.presenter.ScoreHolder
import app.network.work.NetworkUpdateScheduler
import base.core.util.ScreenMetrics
import base.dialog.BaseDialogFragment

abstract class BaseBindingDialog<T:  ViewDataBinding> :BaseDialogFragment() {

    /**
     * When threshold minus score is zero or less, or updates are disabled, the call returns
     * without showing anything: threshold 10 and score 7 leave 3 and the dialog shows, while score
     * 10 leaves 0 and it is skipped.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val history = ScoreHolder.getInstance()
        history.load()
        val score = history.scoreSubject
        // Shown only while score is left and updates are enabled
        if (score.threshold - score.score>0&&NetworkUpdateScheduler.isUpdateEnabled){
            super.show(manager, tag)
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /** The binding as the type the caller names. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingAs")
    fun <B : ViewDataBinding> getBinding(): B = binding as B

    /** Hands [result] to the fragment result listener registered under this dialog's tag. */
    fun setResult(result: Int) = parentFragmentManager.setFragmentResult(tag ?: javaClass.name, bundleOf(KEY_RESULT to result))
    /**
     * Both of these just forward the value to setResult.
     */
    fun dismiss(which: Int) = setResult(which)
    fun setResultCode(code: Int) = setResult(code)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The dialog may still be null here, so these settings are skipped when it is; binding must be
     * stored before returning so subclasses can use it later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(ScanResult())
        binding=createBinding(inflater, container)
        return binding
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun getDialogTheme(): Int {
        return ScreenMetrics.dialogTheme()
    }

    /**
     * A fully transparent window background, so only the inflated layout is drawn.
     */
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getDialogWindowFlags(): Int {
        return ScreenMetrics.dialogWindowFlags()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // Darkens what is behind the dialog to 80 percent; the attributes are assigned back so the
        // window applies the change.
        params?.dimAmount=.8f
        window?.attributes=params

    }
}
