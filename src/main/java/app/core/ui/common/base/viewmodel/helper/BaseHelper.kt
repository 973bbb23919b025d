package app.core.ui.common.base.viewmodel.helper

import androidx.lifecycle.ViewModel

/** Base of the page helpers that pages share through ViewModelProvider. */
open class BaseHelper : ViewModel()
