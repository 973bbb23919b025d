package com.vellafen.api.biz.ad.entity.ad

/** Network an ad was served by. */
enum class AdSource {
    GDT,
    HEAD_LINE,
    KUAISHOU,
    TOPON,
    BAIDU,
    SIGMOB,
    MTG,
    UNKNOWN
}
