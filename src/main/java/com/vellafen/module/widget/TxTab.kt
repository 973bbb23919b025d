/*
 * Builds a tab header with a title, an arrow icon and its own SortPopWindow, created in init so
 * both methods can use it at once; setupWithTabLayout shows a TabData's title and loads its items
 * into the popup adapter, and showPopWindow drops the popup below the tab and turns the arrow up.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di.AppComponentHolder
import app.core.res.R
import app.model.state.TitledSelection
import app.sort.popup.TabDismissListener

class TxTab(context : Context) : LinearLayout(context) {
    var tab : TabData? = null
    var titleView : TextView?
    var arrowView : ImageView?
    var popWindow : SortPopWindow?
    init {
        // With attachToRoot true the layout joins this LinearLayout and the returned view is this,
        // so the lookups below search its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_tabs, this, true)
        titleView = view.findViewById(R.id.tab_name)
        arrowView = view.findViewById(R.id.expand_icon)
        popWindow = SortPopWindow(context);
        popWindow?.setOnDismissListener(TabDismissListener(this))
    }

    /**
     * Adding 0.5 before toInt rounds to nearest: at density 2.75, 18 × 2.75 = 49.5, plus 0.5 gives
     * 50 pixels.
     */
    fun showPopWindow(){
        // 18dp vertical offset, rounded to pixels
        popWindow?.showAsDropDown(
            this, 0,
            (o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOo0oO0(
                byteArrayOf(), 214, AppComponentHolder.baseAppComponent.getContext().resources
            ).density * 18.0f + 0.5f).toInt()
        );
        arrowView?.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_white)
    }

    /**
     * A null tab blanks the title but keeps the popup's previous items, since the items block is
     * skipped.
     */
    fun setupWithTabLayout(tab : TabData?) {
        this.tab = tab
        titleView?.text = tab?.title
        this.tab?.items?.let {
            popWindow?.let { it1 ->
                it1.adapter.setItems(it)
                it1.adapter.notifyDataSetChanged()
            }
        }
    }

    data class TabData( var title : String, var items : List<TitledSelection>)
}
