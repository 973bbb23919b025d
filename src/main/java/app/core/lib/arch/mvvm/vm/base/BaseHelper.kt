package app.core.lib.arch.mvvm.vm.base

/** The page helpers' base under the name the ad view model extends. */
typealias BaseHelper = app.core.ui.common.base.viewmodel.helper.BaseHelper
