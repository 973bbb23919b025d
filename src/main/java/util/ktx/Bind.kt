package util.ktx

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Sets the layout as the activity's content and returns its binding. */
fun <T : ViewDataBinding> Activity.bind(layoutId: Int): T = DataBindingUtil.setContentView(this, layoutId)
