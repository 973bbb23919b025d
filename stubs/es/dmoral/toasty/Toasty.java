// Stand-in for the Toasty library (com.github.GrenderG:Toasty, package es.dmoral.toasty), which is served only by
// JitPack, not by the registries here: custom() makes a plain Toast with the text (the icon and tints are not drawn).
// Its resources (ic_info_outline_white_24dp, infoColor, defaultTextColor) are the app's, in src/main/res.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public class Toasty {
    private Toasty() {
    }

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        return Toast.makeText(context, message, duration);
    }
}
