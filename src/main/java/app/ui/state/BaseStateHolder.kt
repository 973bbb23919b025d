/*
 * Sealed root of the state holders; every variant carries an untyped payload.
 */
package app.ui.state

sealed class BaseStateHolder(val payload: Any)
