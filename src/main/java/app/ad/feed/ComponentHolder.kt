package app.ad.feed

import androidx.fragment.app.Fragment

/** The feed list module's arguments: its page, and the two strings its providers hand on. */
class ComponentHolder(
    @JvmField val fragment: Fragment,
    @JvmField val schedulerLazy: String?,
    @JvmField val myQuery: String?
)
