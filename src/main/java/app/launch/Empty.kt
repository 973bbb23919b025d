/*
 * Declares an empty class with no members or behaviour.
 */
package app.launch

class Empty
