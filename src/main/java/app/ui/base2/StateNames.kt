package app.ui.base2

/** The names under which the base fragment and its state observer use the base view model and its states. */
typealias RefreshFragment = BaseViewModel
typealias ClickTarget = LoadingState
typealias CacheInfo = IdleState
typealias Checks = ErrorState

/** An error state's message, as the state observer reads it. */
val ErrorState.url: String? get() = message
