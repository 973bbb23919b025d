package com.gallery.cleanup

import androidx.recyclerview.widget.RecyclerView

/** The clean-up lists' item binders under the names the gallery listeners use: ui.binding.BaseListAdapter. */
class BaseCleanupAdapter {
    abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : ui.binding.BaseListAdapter<T, VH>() {
        /** A click on a row: the binders' own click listener. */
        interface OnItemClickListener : ui.binding.BaseListAdapter.OnItemClickListener
    }
}
