package app.cleanup.point.menu

import com.vellafen.module.cleanup.ui.point.PointFragment

/** The point menu's click listener acts on the point page. */
typealias FileOpenHost = PointFragment

val PointFragment.fragment: PointFragment
    get() = this
