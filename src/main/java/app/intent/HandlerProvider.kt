/*
 * Supplies an IntentHandler through a single getHandler method.
 */
package app.intent

interface HandlerProvider {
    fun getHandler(): IntentHandler
}
