package common.util

import common.kit.core.collection.listTTShuffle

/** The order the recommended scenes are offered in: a random one, as the scene cards pick them (listTTShuffle). */
fun orderSceneIds(ids: List<Int>): List<Int> = listTTShuffle(ids)
