package app.cleaner.clean.model

/** The media-clean pages' shared view model (its tile and mode), under the name the list page's observer reads it by. */
typealias MediaViewModel = app.search.viewmodel.DocumentViewModel
