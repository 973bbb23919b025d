package databind.util

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The data-binding runtime's bind under the name the view containers call it: the binding of an inflated layout. */
object BindingUtils {
    fun bind(view: View): ViewDataBinding? = DataBindingUtil.bind(view)
}
