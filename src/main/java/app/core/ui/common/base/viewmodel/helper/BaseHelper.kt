package app.core.ui.common.base.viewmodel.helper

import android.content.Context
import androidx.lifecycle.ViewModel
import app.context.AppContext

/** Base of the page helpers that pages share through ViewModelProvider; [getContext] is the app's context. */
open class BaseHelper : ViewModel() {
    fun getContext(): Context = AppContext.getAppContext()
}
