/*
 * Gives this package the app's dp-to-pixel converter under another name.
 */
package tools.ui.display.unit

typealias DensityUtils = toolkit.ui.metrics.density.DensityUtil
