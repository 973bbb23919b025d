package support.core.content.res

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/** AndroidX's ResourcesCompat colour lookup under the name the sort popup imports. */
object ColorResources {
    fun getColor(resources: Resources, id: Int, theme: Resources.Theme?): Int = ResourcesCompat.getColor(resources, id, theme)
}
