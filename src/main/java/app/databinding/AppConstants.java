/*
 * Defines a single integer constant set to zero and, when the class is first loaded, runs five
 * decode calls on empty byte arrays.
 */
package app.databinding;

import strings.codec.StringDecoder;
import strings.codec.TextDecoder;

public final class AppConstants {

    public static final int TAB_INDEX_NONE = 0;

    // The decoded values are not kept.
    static {
        TextDecoder.decode(new byte[]{}, 179);
        TextDecoder.decode(new byte[]{}, 216);
        StringDecoder.decode(new byte[]{}, 100);
        TextDecoder.decode(new byte[]{}, 145);
        StringDecoder.decode(new byte[]{}, 103);
    }
}
