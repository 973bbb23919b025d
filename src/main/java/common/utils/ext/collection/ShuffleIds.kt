package common.utils.ext.collection

import common.kit.core.collection.listTTShuffle

/** The scene ids in random order (the landing picks its recommended scenes from the front). */
fun List<Int>.shuffleIds(): List<Int> = listTTShuffle(this)
