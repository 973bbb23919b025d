/*
 * Runs once a Lottie composition has loaded. It records a screen view, clears the composition
 * tasks, trims the composition cache and deletes the download cache directory. It then picks an
 * image assets folder at random from five choices, or leaves the current one in place, and plays
 * the composition in the fragment's Lottie view.
 */
package app.mirorio.ui

import app.anim.CompositionTasks
import app.anim.DownloadServiceHolder
import app.anim.model.cache.CompositionCache
import app.bootstrap.ListenerDispatcher as Analytics
import strings.codec.StringDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import com.airbnb.lottie.LottieComposition
import java.util.Objects
import kotlin.random.Random

class MirorioLoadLambda(private val holder: MirorioHolder) : (LottieComposition) -> Unit {
    override fun invoke(composition: LottieComposition) {
        Analytics.instance.onScreenView(StringDecoder.decode(byteArrayOf(), 201))
        val context = holder.fragment.requireContext()
        CompositionTasks.tasks.clear()
        CompositionCache.cache.trimToSize(-1)
        val cacheDir = DownloadServiceHolder.fileCache(context).cacheDir()
        if (cacheDir.exists()) {
            // Files are deleted one at a time before the directory, since File.delete does not
            // remove a non-empty directory.
            if ((cacheDir.listFiles()?.size ?: 0) > 0) {
                for (i in cacheDir.listFiles()!!) {
                    i.delete()
                }
            }
            cacheDir.delete()
        }
        Objects.requireNonNull(holder.fragment.viewModel)
        // (0..5) is inclusive, so there are six outcomes. A 5 falls to the empty else branch and
        // keeps whatever assets folder was set before, about one time in six.
        when ((0..5).random(Random.Default)) {
            0 -> {
                val scratcherLottie = holder.fragment.binding.lottie
                scratcherLottie.lottieView.setImageAssetsFolder(ByteStringDecoder.decode(byteArrayOf(), 235))
            }
            1 -> {
                val scratcherLottie = holder.fragment.binding.lottie
                scratcherLottie.lottieView.setImageAssetsFolder(ByteStringDecoder.decode(byteArrayOf(), 36))
            }
            2 -> {
                val scratcherLottie = holder.fragment.binding.lottie
                scratcherLottie.lottieView.setImageAssetsFolder(ByteStringDecoder.decode(byteArrayOf(), 23))
            }
            3 -> {
                val scratcherLottie = holder.fragment.binding.lottie
                scratcherLottie.lottieView.setImageAssetsFolder(ByteStringDecoder.decode(byteArrayOf(), 151))
            }
            4 -> {
                val scratcherLottie = holder.fragment.binding.lottie
                scratcherLottie.lottieView.setImageAssetsFolder(ByteStringDecoder.decode(byteArrayOf(), 56))
            }
            else -> {
            }
        }
        // Setting the folder first means it is already in place when the composition is attached
        // and played.
        holder.fragment.binding.lottie.lottieView.setComposition(composition)
        holder.fragment.binding.lottie.lottieView.playAnimation()
    }
}
