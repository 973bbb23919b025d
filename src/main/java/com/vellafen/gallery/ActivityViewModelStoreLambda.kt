/*
 * Returns the host activity's ViewModelStore so the fragment shares its view models.
 * requireActivity throws when the fragment is detached.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Class for activityViewModels() lambda delegate
 */
class ActivityViewModelStoreLambda(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
