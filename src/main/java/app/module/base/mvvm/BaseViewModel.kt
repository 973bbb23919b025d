package app.module.base.mvvm

/** The news pages' view-model base: the binding fragments' view model (ApiViewModel). */
typealias BaseViewModel = app.base.mvvm.ApiViewModel
