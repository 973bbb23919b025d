package base.lang.check;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks that the Kotlin compiler writes (kotlin.jvm.internal.Intrinsics), as the ad layer's Java files call them.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    public static void checkNotNullValue(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
