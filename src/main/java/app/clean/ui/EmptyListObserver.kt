/*
 * Keeps the owning fragment's two action buttons enabled at full opacity while the observed list
 * has items, and disables them at half opacity when it is empty.
 */
package app.clean.ui

import androidx.lifecycle.Observer as ValueObserver

class EmptyListObserver<T>(val owner: DocumentCleanFragment) : ValueObserver<T> {
    override fun onChanged(t: T) {
        // The value is cast to List, so observing a non-list type throws ClassCastException.
        if ((t as List<*>).isEmpty()) {
            owner.binding.tvPrimaryAction.isClickable = false
            owner.binding.tvPrimaryAction.alpha = 0.5f
            owner.binding.tvSecondaryAction.isClickable = false
            owner.binding.tvSecondaryAction.alpha = 0.5f
        } else {
            owner.binding.tvPrimaryAction.isClickable = true
            owner.binding.tvPrimaryAction.alpha = 1f
            owner.binding.tvSecondaryAction.isClickable = true
            owner.binding.tvSecondaryAction.alpha = 1f

        }
    }
}
