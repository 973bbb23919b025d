package support.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the app reads its byte strings in. */
public final class CharsetConstants {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
