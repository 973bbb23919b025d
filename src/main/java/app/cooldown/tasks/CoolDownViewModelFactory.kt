/*
 * Builds CoolDownViewModel for ViewModelProvider and refuses every other class.
 */
package app.cooldown.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import strings.codec.StringDecoder

class CoolDownViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalArgumentException and returns no instance.
        if (!modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 77))
        }

        @Suppress("UNCHECKED_CAST")
        return CoolDownViewModel() as T

    }
}
