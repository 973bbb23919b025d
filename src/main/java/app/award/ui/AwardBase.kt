/*
 * Abstract base type with no members or behavior of its own.
 */
package app.award.ui

abstract class AwardBase {
}
