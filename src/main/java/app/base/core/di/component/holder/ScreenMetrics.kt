/*
 * Gives the global ScreenMetrics this package's name.
 */
package app.base.core.di.component.holder

typealias ScreenMetrics = app.framework.core.base.di.global.ScreenMetrics
