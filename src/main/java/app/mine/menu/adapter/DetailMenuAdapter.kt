/*
 * Binds Attribute items into menu rows and sets each row's height by type through its layout
 * params. Heights are given in dp and turned into pixels using the density returned by
 * BuilderDecoder.displayMetrics, rounded to the nearest pixel. Type 1 rows also load detail.value
 * into the avatar view. The same drawable is shown while loading and when loading fails.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentHolder
import app.base.core.common.app.image.ImageRequests
import app.image.loader.ImageLoader
import app.image.loader.load.resource.bitmap.PageModule
import app.image.loader.request.AdBaseLoader
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import app.ui.module.mine.R
import app.ui.module.mine.databinding.DetailMenuBinding
import app.model.playlist.Attribute
import strings.codec.StringDecoder as BuilderDecoder

class DetailMenuAdapter : BindingListAdapter<Attribute>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return DetailViewHolder(inflater.inflate(R.layout.mine_item_menu_detail, parent, false))
    }

    inner class DetailViewHolder(itemView: View) : BindingViewHolder<Attribute, ViewDataBinding>(itemView) {
        override fun bindData(data: Attribute) {
            val detail = data
            (binding as DetailMenuBinding).bind(detail)

            // The params object is changed in place, and both branches set its height.
            val layoutParams = (binding as DetailMenuBinding).container.layoutParams

            // Rows of type 1 are 60dp high and show a rounded avatar, all others are 48dp high
            if (detail.type == 1) {
                val context = AppComponentHolder.baseAppComponent.context()

                // Adding 0.5 before toInt rounds to the nearest pixel. For example, a density of
                // 1.33 gives 79.8 + 0.5 = 80.3, which becomes 80 px.
                val itemHeight = BuilderDecoder.displayMetrics(byteArrayOf(), 214, context.getResources()).density*60+0.5f

                layoutParams.height = itemHeight.toInt()

                val avatar = (binding as DetailMenuBinding).avatar
                (ImageLoader.with(avatar) as ImageRequests)
                    .load(detail.value)
                    .placeholder(R.drawable.mine_icon_avatar)
                    .error(R.drawable.mine_icon_avatar)
                    .apply(
                        AdBaseLoader().transform(
                            PageModule(itemHeight.toInt()),
                            true
                        )
                    ).into((binding as DetailMenuBinding).avatar)
            } else {
                val context = AppComponentHolder.baseAppComponent.context()

                // This uses the same rounding as the type 1 branch, with 48 dp. A density of 1.5
                // gives 72 + 0.5 = 72.5, which truncates to 72 px.
                layoutParams.height = (BuilderDecoder.displayMetrics(byteArrayOf(), 214, context.getResources()).density*48+0.5f).toInt()
            }

        }
    }
}
