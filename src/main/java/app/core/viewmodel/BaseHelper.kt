package app.core.viewmodel

/** The page helpers' base under the name the console's view model extends. */
typealias BaseHelper = app.core.ui.common.base.viewmodel.helper.BaseHelper
