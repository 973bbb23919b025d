/*
 * Declares an empty interface, so implementing it only marks a type.
 */
package app.model

interface ClickTarget
