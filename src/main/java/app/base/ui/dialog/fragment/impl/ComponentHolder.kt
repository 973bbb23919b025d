package app.base.ui.dialog.fragment.impl

import android.app.Dialog
import android.content.Context

/** The plain dialog window of the base dialog fragments, in the theme given. */
class ComponentHolder(context: Context?, themeResId: Int) : Dialog(context, themeResId)
