package app.rx.schedulers

/** The schedulers of the app's event streams: RxJava 2's. */
typealias RxSchedulers = io.reactivex.schedulers.Schedulers
