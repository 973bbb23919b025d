package app.sdk.base.core.ui.helper.base

/** The page helpers' base under the name the clock presenter extends. */
typealias BaseHelper = app.core.ui.common.base.viewmodel.helper.BaseHelper
