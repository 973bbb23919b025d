/*
 * Shows a centered, wrap-content loading dialog with an optional text line that appears only for a
 * non-empty message. The message is kept in a field, so setMessage works before or after the
 * dialog is created. onCreate inflates the layout, finds the text view and then reapplies the
 * stored message.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.app.main.R.layout as DownloadServiceHolder
import app.baselib.res.PagedDialog
import cn.app.main.R.id as ScanResult

class LoadingDialog(context: Context) : Dialog(context, PagedDialog.BaseLoadingDialog) {

    private var loadingText: TextView? = null
    private var message: String? = null

    /**
     * Before onCreate the text view is still null, so only the field changes. A null or empty
     * message hides the text view rather than leaving a blank line.
     */
    fun setMessage(message: String?) {
        this.message = message
        if (this.loadingText != null) {
            if (!TextUtils.isEmpty(message)) {
                loadingText?.text = message
                loadingText?.visibility = View.VISIBLE
            } else {
                loadingText?.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window?.attributes != null) {
            window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes?.gravity = Gravity.CENTER
        }
        var layout = View.inflate(context, DownloadServiceHolder.base_progress_loading, null)
        loadingText = layout.findViewById<TextView>(ScanResult.loading_text_tv)
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        setContentView(layout, params)
        // Applies any message that was set before the dialog was created.
        setMessage(message)
    }
}
