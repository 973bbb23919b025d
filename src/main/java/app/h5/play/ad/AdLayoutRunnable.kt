package app.h5.play.ad

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import ads.splash.loader.ScreenController
import ads.splash.loader.SplashAdLoader
import app.base.common.lib.view.drawable.shape.AdBaseLoader
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder as DisplayMetricsReader
import strings.codec.StringDecoder
import qc.fv.xm.AdSlotHost
import ui.kit.common.display.Dimens

class AdLayoutRunnable(
    val adSlot: AdSlotHost.ComponentHolder,
    val context: Context,
    val webView: WebView,
    val containerWidth: Int,
    val containerHeight: Int
) : Runnable {
  override fun run() {
    val layout = FrameLayout(context)
    val dm = DisplayMetrics()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        .defaultDisplay.getRealMetrics(dm)
    val resources = context.applicationContext.resources
    val resourceId = resources.getIdentifier(
        StringDecoder.decode(byteArrayOf(), 50),
        ByteDecoder.decode(byteArrayOf(), 135),
        ByteDecoder.decode(byteArrayOf(), 226)
    )
    var flagEnabled = resourceId > 0 && resources.getBoolean(resourceId)

    try {
      val c = Class.forName(
          StringDecoder.decode(byteArrayOf(), 106)
      )
      val m = c.getMethod(
          ByteDecoder.decode(byteArrayOf(), 170),
          String::class.java
      )
      val reflectedValue = m.invoke(
          c,
          StringDecoder.decode(byteArrayOf(), 84)
      ) as String
      if (StringDecoder.decode(byteArrayOf(), 200) == reflectedValue
      ) {
        flagEnabled = false
      } else if (StringDecoder.decode(byteArrayOf(), 157) == reflectedValue
      ) {
        flagEnabled = true
      }
    } catch (e: Exception) {
    }
    val insetHeight = if (flagEnabled) {
      val resId = resources.getIdentifier(
          ByteDecoder.decode(byteArrayOf(), 222),
          StringDecoder.decode(byteArrayOf(), 1),
          StringDecoder.decode(byteArrayOf(), 166)
      )
      if (resId > 0) resources.getDimensionPixelSize(resId)
      else 0
    } else {
      0
    }
    val sw = dm.widthPixels//Screen Width
    val sh = dm.heightPixels//Screen Height

    val videoWH = DisplayMetricsReader.read(
        byteArrayOf(),
        196,
        context.resources
    )

    val vw = videoWH.widthPixels
    val vh = videoWH.heightPixels

    val wth = sh - webView.height - Dimens.dp(webView.context, 24) - insetHeight
    val lph = Dimens.dp(webView.context, 24)
    val offsetX = Dimens.dp(webView.context, 10)
    val lrc = (containerWidth - Dimens.dp(webView.context, 40)) * 1f / vh
    val lrcw = (containerHeight) * 1f / vw
    val ov = (sh - wth - lph - insetHeight) * lrc
    val or = sw * lrcw
    var ofh = Dimens.dp(webView.context, 10) * 2
    var dtbs = Dimens.dp(webView.context, 36)
    var layoutWidth = ((sh - (wth + ov + lph) - insetHeight - ofh) * 4 / 2.3 - dtbs - ofh).toInt()
    val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    if (layoutWidth > sw) {
      layoutWidth = sw - or.toInt() * 2
    }
    if (layoutWidth > 0) {
      lp.width = layoutWidth
    }
    //Horizontal Center Offset
    layout.layoutParams = lp
    layout.translationX = (sw - layoutWidth) / 2 * 1.0f
    layout.translationY = ((ov + offsetX) * 1.0f).toFloat()
    val background = AdBaseLoader(null, Color.WHITE)
    val r = 8f
    if (background.cornerRadius != r) {
      background.cornerRadius = r
      background.invalidateSelf()
    }
    layout.setBackgroundDrawable(background)

    webView.removeAllViews()
    webView.addView(layout)
    val scheduler = adSlot.schedulerLazy
    if (scheduler != null) {
      val placement = adSlot.placement
      adSlot.hostLayout = layout
      val pair = ScreenController.getInstance().findConfig(placement)
      val adUnitId = pair?.type ?: ""
      SplashAdLoader.getInstance()
          .loadAdIntoView(placement, layout, scheduler, AdResultCallback(adUnitId, placement, adSlot, layout))
    }
  }
}
