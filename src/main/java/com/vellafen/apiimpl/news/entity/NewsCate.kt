package com.vellafen.apiimpl.news.entity

/** A news category (a tab): its name, its id and whether it is offered. */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available = false
}
