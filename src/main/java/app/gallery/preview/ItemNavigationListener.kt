/*
 * Handles a list item click by bundling the clicked CacheRecord and the fragment's folder path,
 * then navigating with ARouter to a route that receives that Bundle as an extra.
 */
package app.gallery.preview

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gallery.cleanup.BaseCleanupAdapter
import app.cache.model2.CacheRecord
import strings.codec.StringDecoder

class ItemNavigationListener(val previewActivity: RecycledFragment) :
    BaseCleanupAdapter.BaseListAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int, data: Any) {
        // The click payload must be a CacheRecord; any other type throws ClassCastException here.
        val record = data as CacheRecord
        val params = Bundle().apply {
            putParcelable(StringDecoder.decode(byteArrayOf(), 120), record)
            putString(StringDecoder.decode(byteArrayOf(), 26), previewActivity.getFolderPath())
        }

        // The params Bundle is nested under its own key in the navigation extras, not merged into
        // them.
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 231))
            .withBundle(StringDecoder.decode(byteArrayOf(), 78), params)
            .navigation()
    }
}
