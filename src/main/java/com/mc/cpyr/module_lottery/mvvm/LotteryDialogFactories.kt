package com.mc.cpyr.module_lottery.mvvm

import ad.dialog.AwardDialogFragment
import ad.dialog.GiftBigDialog

/** The dial's factories of its gold and gift dialogs (their newInstance). */
val AwardDialogFragment.Companion.FACTORY: (Float) -> AwardDialogFragment get() = { gold -> newInstance(gold) }
val GiftBigDialog.Factory.FACTORY: (Float) -> GiftBigDialog get() = { gold -> newInstance(gold) }
