package app.base.ui.core.fragment

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose sheet opens at [peekHeight] and grows to at most [maxHeight] (the console page's base); both
 * are the sheet's own sizes unless a page gives them.
 */
abstract class BaseSheetFragment : BottomSheetDialogFragment() {

    open fun peekHeight(): Int = BottomSheetBehavior.PEEK_HEIGHT_AUTO

    open fun maxHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onStart() {
        super.onStart()
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.layoutParams = sheet.layoutParams.apply { height = maxHeight() }
        BottomSheetBehavior.from(sheet).peekHeight = peekHeight()
    }
}
