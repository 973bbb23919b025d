package ui.binding

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity: sets up the content view ([initBinding]), then the status bar, the data and the views.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setupStatusBar()
        initData(savedInstanceState)
        initViews()
    }

    private val progressDialogLazy = lazy { ProgressDialog(this) }

    /** The page's progress dialog, made on first use and kept for the page's life. */
    fun progressDialog(): ProgressDialog = progressDialogLazy.value

    open fun initBinding() {
        setContentView(getLayoutId())
    }

    open fun setupStatusBar() {
    }

    open fun initData(savedInstanceState: Bundle?) {
    }

    open fun initViews() {
    }
}
