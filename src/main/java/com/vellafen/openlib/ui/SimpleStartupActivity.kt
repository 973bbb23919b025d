package com.vellafen.openlib.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.app.main.R

/** The app's splash and launcher activity. */
class SimpleStartupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.start_activity_simple_startup)
    }
}
