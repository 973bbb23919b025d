/*
 * Base for views whose root view is built once by createView during construction and can later be
 * filled from an item of type T.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View

abstract class BaseViewContainer<T>(val context: Context) {
    lateinit var rootView: View

    init {
        val createView = createView(context)
        rootView = createView
    }

    abstract fun createView(context: Context): View

    open fun bindItem(context: Context, item: T) {}
}
