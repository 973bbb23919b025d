package ui.binding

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
