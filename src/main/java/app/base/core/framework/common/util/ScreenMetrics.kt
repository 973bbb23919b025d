/*
 * Gives the global ScreenMetrics this package's name.
 */
package app.base.core.framework.common.util

typealias ScreenMetrics = app.framework.core.base.di.global.ScreenMetrics
