package com.base.ui.view.frame.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the container pages: sets up the window, then shows the page's fragment.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow(savedInstanceState)
        showContainerFragment()
    }

    open fun initWindow(savedInstanceState: Bundle?) {
    }

    abstract fun showContainerFragment()
}
