package com.mc.cpyr.lib_common.dialog

/** The kinds of reward a game hands out; the reward dialog picks its dialog by the ordinal. */
enum class GameAwardType {
    REDPACKET,
    GIFTBAG,
    GOLD
}
