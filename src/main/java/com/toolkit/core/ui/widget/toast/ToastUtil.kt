/*
 * Shows a toast of the given text through the app's toast utilities.
 */
package com.toolkit.core.ui.widget.toast

import android.content.Context
import app.ui.toast.ToastUtils

object ToastUtil {
    fun show(context: Context, text: CharSequence?) = ToastUtils.showToast(text)
}
