/*
 * Creates GuideViewModel instances for a ViewModelProvider and rejects any other requested class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 文件: GuideViewModelFactory.kt
 * 类型: Kotlin
 * 用途: GuideViewModel的工厂类，用于创建ViewModel实例。
 *
 **/
@Suppress("UNCHECKED_CAST") // 使用@Suppress("UNCHECKED_CAST")来抑制因为类型转换而产生的警告
class GuideViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true when the requested class is GuideViewModel or one of its supertypes, so
        // asking for ViewModel itself also returns a GuideViewModel.
        if (modelClass.isAssignableFrom(GuideViewModel::class.java)) {
            return GuideViewModel() as T
        }
        // Any other class, such as an unrelated ViewModel subclass, ends in an
        // IllegalArgumentException.
        throw IllegalArgumentException(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 250))
    }
}
