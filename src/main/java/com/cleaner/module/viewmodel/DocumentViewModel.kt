/*
 * Lets this package use app.search.viewmodel.DocumentViewModel under its own name; both names
 * denote one type.
 */
package com.cleaner.module.viewmodel

typealias DocumentViewModel = app.search.viewmodel.DocumentViewModel
