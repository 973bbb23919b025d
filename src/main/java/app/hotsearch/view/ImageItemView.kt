/*
 * Builds a FrameLayout holding one ImageView that shows the given drawable resource, and returns
 * four fixed integers from the overridden members.
 */
package app.hotsearch.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import o00ooO00.oOo00Ooo.oO0oOo00.o00OOO.oO0oOo00.oO0oOo00

class ImageItemView(@JvmField val imageResId: Int) : oO0oOo00 {

    override fun ooo0OoO(): Int = -20

    override fun oO0oOo00(): Int = 4

    override fun o00ooO00(): Int = 48

    override fun o00OOO(): Int = 0

    override fun ooO0oo(inflater: LayoutInflater): View {
        val context: Context = inflater.context
        // Each call creates a new container and image, so returned views never share state.
        val container =
            FrameLayout(context)
        val imageView = ImageView(context)
        imageView.setImageResource(imageResId)
        container.addView(imageView)
        return container
    }
}
