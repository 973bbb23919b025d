/*
 * Lets the document module use the search package's document view model.
 */
package app.module.document.viewmodel

typealias DocumentViewModel = app.search.viewmodel.DocumentViewModel
