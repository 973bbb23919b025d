package com.vellafen.module.dazibao.manager

/** The text-scale guide a guide manager (app.news.scale.guide.GuideManager) shows; its type goes with the guide's click report. */
class DazibaoGuide {
    var type: Int = 0
}
