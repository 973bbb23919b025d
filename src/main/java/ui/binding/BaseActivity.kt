package ui.binding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity: sets up the status bar, then the content view ([initBinding]), the data and the views.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
        initBinding()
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
