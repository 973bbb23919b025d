package app.base.common.anim.lottie

import app.context.AppContext
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

/** A Lottie animation in the app's assets: its file name and the key it is cached under (the name when empty). */
class LottieSource(val name: String, val cacheKey: String)

/** Loads a [LottieSource]'s composition from the assets and emits it once, through the caller's [load] transformer. */
class LottieLoader(val source: LottieSource) {

    fun load(transformer: ObservableTransformer<LottieComposition, LottieComposition>): Observable<LottieComposition> =
        Observable.create<LottieComposition> { emitter ->
            val key = source.cacheKey.ifEmpty { source.name }
            LottieCompositionFactory.fromAsset(AppContext.getAppContext(), source.name, key)
                .addListener { composition ->
                    emitter.onNext(composition)
                    emitter.onComplete()
                }
                .addFailureListener { error -> emitter.tryOnError(error) }
        }.compose(transformer)
}
