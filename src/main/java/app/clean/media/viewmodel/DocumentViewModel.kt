/*
 * Gives this package the shared document view model under its own name.
 */
package app.clean.media.viewmodel

typealias DocumentViewModel = app.search.viewmodel.DocumentViewModel
