package com.vellafen.gallery.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The gallery pager's layout manager; the code in the build names only its item-selected callback. */
class GalleryLayoutManager {
    interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView, item: View?, position: Int)
    }
}
