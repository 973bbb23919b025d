/*
 * The app's dp-to-pixel converter, under the name this package's callers import.
 */
package util.display.metrics.density

typealias DensityUtils = toolkit.ui.metrics.density.DensityUtil
