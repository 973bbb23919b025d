/*
 * Holds one process-wide, nullable MediaPlayer reference that any caller may read or replace.
 */
package app.anim.fly

import android.media.MediaPlayer

object PlayerHolder{
    @JvmField
    var player: MediaPlayer?=null
}
