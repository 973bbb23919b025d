package app.viewmodel

import ui.binding.base.BaseViewModel

/**
 * 文件: GuideViewModel.kt
 * 类型: Kotlin
 * 用途: 引导相关的 ViewModel，当前仅作占位
 *
 * 主要功能：继承自 BaseViewModel，暂未添加业务逻辑
 *
 **/
class GuideViewModel : BaseViewModel() {
}
