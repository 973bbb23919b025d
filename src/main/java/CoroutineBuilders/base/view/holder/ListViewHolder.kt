package CoroutineBuilders.base.view.holder

/** What a tab's page comes from: a stream that gives the page (the tabs' FragmentSource), under the name this part imports. */
typealias ListViewHolder<T> = io.reactivex.rxjava3.core.Observable<T>
