package app.clean.common.util

/** The app's resources (lib.cleanup.base.util.ResUtils) under the name the junk lists import. */
typealias ResourceUtils = lib.cleanup.base.util.ResUtils
