package ext.views.widget.text

import android.widget.TextView

/** The text colour of a text view, read and set as a property. */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
