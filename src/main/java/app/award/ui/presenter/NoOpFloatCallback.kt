/*
 * Float callback that ignores its value, fitting loadScore's onResult type.
 */
package app.award.ui.presenter

object NoOpFloatCallback : (Float) -> Unit { override fun invoke(value: Float) { /* no-op */ } }
