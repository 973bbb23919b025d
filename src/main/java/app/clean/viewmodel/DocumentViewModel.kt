/*
 * Exposes app.search.viewmodel's DocumentViewModel to this package under an unchanged name.
 */
package app.clean.viewmodel

typealias DocumentViewModel = app.search.viewmodel.DocumentViewModel
