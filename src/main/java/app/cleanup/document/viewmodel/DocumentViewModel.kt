/*
 * The search package's document view model, re-exported here for this package's callers.
 */
package app.cleanup.document.viewmodel

typealias DocumentViewModel = app.search.viewmodel.DocumentViewModel
