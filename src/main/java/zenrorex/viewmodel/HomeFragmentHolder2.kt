package zenrorex.viewmodel

/** The page whose list the detail listeners update: the junk detail page. */
typealias HomeFragmentHolder2 = com.vellafen.sceneslib.ui.zenroRex.ZenroRexFragment
