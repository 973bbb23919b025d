/*
 * Binds AppInfo items to a RecyclerView row that shows the item's icon and its path text; it plugs
 * into a multitype adapter, which calls onCreateViewHolder to inflate the row and onBindViewHolder
 * to fill it.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.app.main.R.layout as LayoutIds
import cn.app.main.R.id as ResIds
import app.launcher.model.AppInfo
import com.drakeet.multitype.ItemViewBinder

class ApkSceneAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params resolve.
        val itemView = inflater.inflate(LayoutIds.nf_item_scenes_pre_apk, parent, false)
        return ApkViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        val apkViewHolder = viewHolder as ApkViewHolder
        // Both casts throw ClassCastException if the binder is registered for items or holders of
        // other types.
        val apkInfo = item as AppInfo
        apkViewHolder.icon.setImageDrawable(apkInfo.icon)
        // The path string goes into sizeView; no size value is read here.
        apkViewHolder.sizeView.text = apkInfo.path
    }

    inner class ApkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(ResIds.apk_icon_iv)
        val sizeView: TextView = itemView.findViewById(ResIds.apk_size_tv)
    }
}
