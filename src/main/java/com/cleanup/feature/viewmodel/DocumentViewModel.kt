/*
 * Gives the document view model and its factory this package's names; each alias is the same type
 * as its target.
 */
package com.cleanup.feature.viewmodel

typealias DocumentViewModel = app.search.viewmodel.DocumentViewModel

typealias DocumentViewModelFactory = app.search.viewmodel.DocumentViewModel.Factory
