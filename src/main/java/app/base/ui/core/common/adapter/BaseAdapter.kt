package app.base.ui.core.common.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over a fixed list of items, with the inflater its rows are made with (the console page's list). */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T>(
    context: Context,
    private val items: List<T>?,
) : RecyclerView.Adapter<VH>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    fun getItem(position: Int): T? = items?.getOrNull(position)

    override fun getItemCount(): Int = items?.size ?: 0
}
