/*
 * Handles clicks on a group row: the check icon flips the group's selected flag and copies it to
 * every child; any other view flips the group's enabled flag. Both paths rebuild the list.
 */
package zenrorex.viewmodel

import android.view.View
import app.clean.base.ui.adapter.OnItemClickListener
import app.clean.junk.R
import app.config2.ConfigEntry
import com.vellafen.sceneslib.ui.zenroRex.ZenroRexFragment

class ItemCheckListener(
        holder: HomeFragmentHolder2
) : OnItemClickListener<ConfigEntry> {
    private val holder2 = holder
    override fun onItemClick(view: View, position: Int, data: ConfigEntry) {
        val item = data
        val model = ZenroRexFragment.requireModel(holder2)
        if (view.id == R.id.item_check_iv) {
            item.cached = !item.cached
            //同步所有子item选中状态
            item.items?.apply {
                forEach {
                    it.enabled = item.cached
                }
            }

            model.rebuildItems()
        } else {
            // rebuildItems lists a group's children only while the group is enabled.
            item.enabled = !item.enabled
            model.rebuildItems()
        }

    }
}
