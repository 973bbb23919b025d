/*
 * Lists PageSlot answers, each row showing the slot's tag and an icon picked by its dirty flag;
 * taps are debounced and passed to an optional listener along with the slot at the tapped
 * position.
 */
package app.phrase.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.phrase.R
import app.cache.entry.PageSlot
import app.route.util.ViewClicks

class AnswerAdapter(var items: MutableList<PageSlot>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnAnswerClickListener {
        fun onItemClick(view: View, position: Int, slot: PageSlot?)
    }

    var listener: OnAnswerClickListener? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AnswerViewHolder
        val slot = items?.get(position)
        // Binding writes the row position into the slot, so index holds the position it was last
        // bound at.
        slot?.index = position
        holder.text.text = slot?.tag
        // Only dirty == true gets the selected icon; false or a missing slot falls back to the
        // normal one.
        if (slot?.dirty == true) {
            holder.icon.setImageResource(R.drawable.phrase_icon_answer_sel)
        } else {
            holder.icon.setImageResource(R.drawable.phrase_icon_answer_nor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnswerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.game_phrase_item_phrase_answer, parent, false)
        )
    }

    inner class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        var icon: AppCompatImageView = view.findViewById(R.id.item_phrase_answer_iv)
        var text: AppCompatTextView = view.findViewById(R.id.item_phrase_answer_tv)

        init {
            ViewClicks.setDebouncedClick(view, this)
        }

        override fun onClick(view: View) {
            // With no listener set, taps are dropped.
            listener?.onItemClick(view, layoutPosition, items?.get(layoutPosition))
        }
    }
}
