/*
 * Single-method interface that builds an ad's view; AdViewBinder implements it.
 */
package app.ad.view.binding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.model.AdContent

fun interface AdViewCreator {
    fun createView(context: Context, viewGroup: ViewGroup, content: AdContent): View
}
