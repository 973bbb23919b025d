/*
 * Lists PageEntry rows whose icon and text visibility are chosen from the entry's label, enabled
 * flag and note; unlike the answer list, these rows take no clicks.
 */
package app.phrase.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.phrase.R
import app.cache.entry.PageEntry

class PhraseAdapter(var items: MutableList<PageEntry>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PhraseViewHolder
        val item = items?.get(position)
        // A null entry in the list shows the icon and hides the text without setting an image.
        if (item == null) {
            holder.icon.visibility = View.VISIBLE
            holder.text.visibility = View.GONE
        } else {
            // Binding writes the row position into count.
            item.count = position
            // TextUtils.isEmpty treats null and empty alike, so an entry without a label hides
            // both views.
            if (!TextUtils.isEmpty(item.label)) {
                holder.icon.visibility = View.VISIBLE
                // Enabled shows the selected icon plus the note when present, e.g. label "a" with
                // note "" gives the icon alone; disabled shows the label beside the normal icon.
                if (item.enabled) {
                    holder.icon.setImageResource(R.drawable.phrase_icon_text_sel)
                    if (!TextUtils.isEmpty(item.note)) {
                        holder.text.visibility = View.VISIBLE
                        holder.text.text = item.note
                    } else {
                        holder.text.visibility = View.GONE
                    }
                } else {
                    holder.text.visibility = View.VISIBLE
                    holder.text.text = item.label
                    holder.icon.setImageResource(R.drawable.phrase_icon_text_nor)
                }
            } else {
                holder.icon.visibility = View.GONE
                holder.text.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhraseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.game_phrase_item_phrase, parent, false)
        )
    }

    class PhraseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById(R.id.item_phrase_iv)
        val text: AppCompatTextView = view.findViewById(R.id.item_phrase_tv)
    }
}
