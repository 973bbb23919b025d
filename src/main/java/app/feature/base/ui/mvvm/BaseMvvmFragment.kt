package app.feature.base.ui.mvvm

import androidx.databinding.ViewDataBinding
import app.cleanup.point.menu.PointViewModel
import ui.binding.base.BaseBindingFragment

/**
 * The point page's base: the binding fragment with the view-model type that the page's callbacks read its model as
 * (PointPermissionCallback sets the model's menu list through fragment.mModel).
 */
typealias BaseMvvmFragment = BaseBindingFragment<ViewDataBinding, PointViewModel>
