/*
 * Shows PageResult items as category rows in a RecyclerView. Each row comes from one layout, its
 * arrow points down when the page has more and up otherwise, and its title is picked by page
 * number. A tap on the header goes to a CheckClickListener built from the row's holder and its
 * page. The clickListener passed in is a mutable property, so a new one can be set after the
 * adapter is made.
 */
package app.cleanup.media.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.databinding.CategoryItemHolder
import app.model.state.PageResult
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding

class CategoryAdapter(
    var clickListener: (

        expanded: Boolean,
        item: PageResult,
        position: Int

    ) -> Unit,
) : BindingListAdapter<PageResult>(){

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves it to RecyclerView to add the row view to the
        // parent itself.
        val view = inflater.inflate(R.layout.cleanup_item_media_catogry, parent, false)

        return CategoryViewHolder(view)
    }



    inner class CategoryViewHolder(view: View) : BindingViewHolder<Any, ViewDataBinding>(view) {
        /**
         * Lets code that holds only the view holder reach the outer adapter and its clickListener.
         */
        val adapter: CategoryAdapter
            get() = this@CategoryAdapter

        /**
         * The binding is cast to CategoryItemHolder, so a binding from any other layout throws
         * ClassCastException here.
         */
        override fun bindData(item: Any) {
            val page = item as PageResult

            if (page.hasMore) {
                (binding as CategoryItemHolder).arrowIcon.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_black)
            } else {
                (binding as CategoryItemHolder).arrowIcon.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_black)
            }

            (binding as CategoryItemHolder).headerView.setOnClickListener(CheckClickListener(this,page))
            // Only page numbers 1 to 4 set a title; for any other number the title keeps whatever
            // text it had before.
            when(page.pageNumber){
                1-> (binding as CategoryItemHolder).titleView.text= oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 220)
                2-> (binding as CategoryItemHolder).titleView.text=o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 203)
                3-> (binding as CategoryItemHolder).titleView.text=oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 96)
                4-> (binding as CategoryItemHolder).titleView.text=o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 25)
            }


        }



    }

}
