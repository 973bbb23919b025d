package app.ui.navigation

import app.about.feedback.dialog.OpenAdDialog
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.model.Consumer

/** The open-ad dialog made from its arguments and a consumer of its result, as the route navigator calls it. */
fun OpenAdDialog.Companion.newInstance(args: OpenAdDialog.DialogArgs, callback: Consumer<in AdResult<AdRequest>>): OpenAdDialog =
    create(args, Consumer<AdResult<AdRequest>> { callback.accept(it) })
