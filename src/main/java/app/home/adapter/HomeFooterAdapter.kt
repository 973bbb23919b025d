/*
 * Renders a footer row whose text joins the app name, a decoded separator, a day count and a fixed
 * trailing character, then colours the day count. onCreateViewHolder inflates the footer layout
 * and wraps it in HomeFooterHolder. bindData receives the integer item from BindingListAdapter and
 * sets the styled text on the row's binding.
 */
package app.home.adapter

import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import strings.codec.StringDecoder as ByteDecoder
import app.lib.text.span.SpanUtils
import cn.app.main.R.layout as ResourceIds
import cn.app.main.R.string as StringIds
import app.modules.scenes.databinding.ScenesItemHomeFooterBinding
import app.context.AppContext
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding

class HomeFooterAdapter : BindingListAdapter<Int>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.scenes_item_home_footer, parent, false)
        return HomeFooterHolder(view)
    }

    inner class HomeFooterHolder(view: View) : BindingViewHolder<Int, ViewDataBinding>(view) {
        override fun bindData(cache: Int) {
            // For example, cache 30 gives days "30". That string is both appended to the text and
            // used as the only key to colour.
            val days = cache.toString()
            val text = StringBuilder()
                .append(AppContext.getAppContext().getText(StringIds.app_name))
                .append(ByteDecoder.decode(byteArrayOf(), 21))
                .append(days)
                .append('\u5929')
                .toString()
            val textView = (binding as ScenesItemHomeFooterBinding).footerText
            val keys = arrayOf<String?>(days)
            val color = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 158))
            // Colour the first occurrence of each key inside the text
            val spannable = SpannableString(text)
            // A parsed colour of 0 (fully transparent) skips span setting, so the text stays
            // plain.
            if (color != 0) {
                for (key in keys) {
                    if (key != null) {
                        // indexOf returns the first match. If the app name or separator already
                        // holds the same digits, that earlier spot is coloured instead of the
                        // count.
                        val start = text.indexOf(key)
                        if (start < 0) {
                            break
                        }
                        SpanUtils.setColorSpan(color, spannable, start, key.length + start, 33)
                    }
                }
            }
            textView.text = spannable
        }
    }
}
