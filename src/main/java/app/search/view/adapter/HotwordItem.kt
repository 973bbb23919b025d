/*
 * Holds one hot-word text, empty by default, rendered by the hot-word list.
 */
package app.search.view.adapter

class HotwordItem {
    var text: String = ""

    constructor()

    constructor(text: String) : this() {
        this.text = text
    }
}
