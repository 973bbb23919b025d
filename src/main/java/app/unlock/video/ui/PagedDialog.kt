package app.unlock.video.ui

/**
 * The factory the router gives for four more entry titles. The first commit holds no page for them (the one factory
 * that nothing names, app.ad.fragment.flow.RandomAdPresenter, may be it, but nothing ties it to these titles): like
 * [ErrorFragment], it makes no page, so the loader reports the entry as failed.
 */
typealias PagedDialog = ErrorFragment
