package com.vellafen.gallery

/** The recycle bin's restore button listener: the listener that deletes the picked records, then confirms. */
typealias RecycledActivityRegisterListener = RegisterClickListener
