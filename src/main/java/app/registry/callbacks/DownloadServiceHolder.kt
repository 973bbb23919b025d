/*
 * Builds a view model that, when constructed, starts an HTTP request for a Settings2 object and
 * fills items with 26 generated strings. The request runs on the RxJava IO scheduler and stores
 * its result in store on the main thread. Each string joins decoded fragments, random digits and a
 * text picked from the lazily created AwardRegistry, and itemsLiveData is updated after each one
 * is added. applyAwardOffset reads the current score from ScoreHolder and sends it to offsetX,
 * offsetY or scale depending on the award type's ordinal.
 */
package app.registry.callbacks

import app.award.ui.presenter.ScoreHolder
import app.common.log.Logger
import app.common.net.HttpClient
import app.network.parse.GsonResponseParser
import app.registry.awards.AwardRegistry
import app.registry.settings.Settings2
import strings.codec.StringDecoder as ByteStringDecoder
import app.ui.base2.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlin.random.Random
import androidx.lifecycle.MutableLiveData

class DownloadServiceHolder : BaseViewModel() {

    /**
     * Set only in the success callback of the settings request, so reading it before that callback
     * runs, or after a failed request, throws UninitializedPropertyAccessException.
     */
    lateinit var store: Settings2

    /**
     * itemsLiveData holds this same list instance, so later changes to items show up through the
     * LiveData value without a new setValue.
     */
    val items = ArrayList<String>()

    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val itemsLiveData = MutableLiveData<ArrayList<String>>()
    val awardType = MutableLiveData<GameAwardType>()
    val finished = MutableLiveData<Boolean>()

    val offsetX = MutableLiveData<Float>()
    val offsetY = MutableLiveData<Float>()
    val scale = MutableLiveData<Float>()

    private var count = 0
    var limit = 50

    /**
     * Created on first access and then reused, so init and every caller of getStoreProvider share
     * one AwardRegistry.
     */
    private val storeProvider: Lazy<AwardRegistry> =
        lazy { AwardRegistry() }
    fun getStoreProvider(): AwardRegistry = storeProvider.value

    init {
        val settingsUrl = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 167)
        // Creates the provider before the settings request is made
        getStoreProvider()
        val request = HttpClient.getInstance().newRequest(settingsUrl)
            .toObservable(GsonResponseParser<String, Settings2>(settingsUrl, Settings2::class.java))
        // The subscription is handed to addDisposable from BaseViewModel.
        addDisposable(request.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                store = it
            }, {
                // On failure the error is only logged and store stays uninitialized.
                logger().e(it)
            }))

        val digits = 0..9
        // The range 0..25 is inclusive, so the loop runs 26 times.
        for (i in 0..25) {
            // Picks uniformly from 0..9, and the first digit is then remapped: a 4 becomes 3 while
            // a 7 stays 7, so 3 comes out five times in ten.
            val random: Int = digits.random(Random.Default)
            // The first digit is never 0, 1, 2 or 4
            val text = when (random) {
                in 0 downTo 0, in 1 downTo 1, in 2 downTo 2, in 4 downTo 4 -> 3
                else -> random
            }

            // For example, a first digit of 3, then 8, then 1, 2, 0 and 5 puts 38 and 1205 between
            // the decoded fragments.
            items.add(
                ByteStringDecoder.decode(byteArrayOf(), 161) +
                        ByteStringDecoder.decode(byteArrayOf(), 255) +
                        text.toString() + digits.random(Random.Default).toString() +
                        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 42) +
                        digits.random(Random.Default).toString() +
                        digits.random(Random.Default).toString() +
                        digits.random(Random.Default).toString() +
                        digits.random(Random.Default).toString() +
                        ByteStringDecoder.decode(byteArrayOf(), 131) + getStoreProvider().texts.pickValue()
            )

            // LiveData.setValue must run on the main thread, so this view model has to be
            // constructed there.
            itemsLiveData.setValue(items)
        }
    }

    /**
     * Looks up a logger tagged with the class's simple name on each call.
     */
    private fun logger(): Logger = Logger.getLogger(DownloadServiceHolder::class.java.simpleName)

    /**
     * Ordinal 0 goes to offsetX, 1 to offsetY and 2 to scale, and any other ordinal changes
     * nothing, so reordering the enum constants changes which value is set.
     */
    fun applyAwardOffset(everyLook: GameAwardType) {
        val userScoreHolderScore = ScoreHolder.getInstance().getScore()

        when (everyLook.ordinal) {
            0 -> {
                offsetX.setValue(userScoreHolderScore)
            }
            1 -> {
                offsetY.setValue(userScoreHolderScore)
            }
            2 -> {
                scale.setValue(userScoreHolderScore)
            }
        }
    }

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is not used
            ByteStringDecoder.decode(byteArrayOf(), 46)
        }
    }
}
