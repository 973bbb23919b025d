package app.h5.play

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play
import qc.fv.xm.AdSlotHost

@Route(path = "/h5/play")
class H5PlayProvider : H5Play {

  override fun init(context: Context) {
  }

  override fun startPlay(context: Context): Boolean {
    val intent = Intent(context, AdSlotHost::class.java)
    if (context !is Activity) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
      context.startActivity(intent)
      return true
    } catch (e: Exception) {
    }
    return false
  }
}
