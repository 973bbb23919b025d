/*
 * Exposes the app router class under this launcher package's name.
 */
package app.nav.router.api.launcher

typealias Router = app.router.Router
