/*
 * The search package's document view model, importable here under the same name.
 */
package app.clean.model

typealias DocumentViewModel = app.search.viewmodel.DocumentViewModel
