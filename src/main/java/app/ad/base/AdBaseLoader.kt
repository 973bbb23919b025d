package app.ad.base

/** The user-app scanners' search callback (each junk tile found) under the name they import. */
typealias AdBaseLoader<T> = io.reactivex.rxjava3.functions.Consumer<T>
