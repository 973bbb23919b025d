/*
 * Declares a StartupTask subclass that adds no behaviour of its own.
 */
package app.splash.ads

import app.lib.core.startup.StartupTask

class DefaultStartupTask : StartupTask()
