package common.ext

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [text] in a short toast over the fragment's page. */
fun Fragment.toast(text: CharSequence) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}
