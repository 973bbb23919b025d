/*
 * Lets this package refer to the search package's document view model.
 */
package app.model

typealias DocumentViewModel = app.search.viewmodel.DocumentViewModel
