/*
 * Supplies ViewModelProvider with PhraseViewModel instances, each built with no arguments.
 */
package app.phrase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import strings.codec.StringDecoder

// 自定义ViewModel工厂类
class PhraseViewModelFactory: ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of PhraseViewModel; any other
        // class gets an IllegalArgumentException.
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 65))
    }
}
