package lib.widget.recycler.adapter

/** The load-more listener a refresh layout keeps (the news list sets its fragment's holder). */
interface ItemBinder
