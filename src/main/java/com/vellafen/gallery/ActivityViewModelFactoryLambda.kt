/*
 * Returns the host activity's default ViewModel factory, looked up on each call through
 * requireActivity. That call throws if the fragment is not attached.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Class for activityViewModels() lambda delegate
 */
class ActivityViewModelFactoryLambda(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
