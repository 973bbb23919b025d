/*
 * Float callback that stores each value in the holder's score container.
 */
package app.award.ui.presenter

/** 将分数写入 ScoreHolder 的分数容器 */
class ScoreUpdater(val holder: ScoreHolder) : (Float) -> Unit {
    override fun invoke(value: Float) { holder.scoreBox().set(value) }
}
