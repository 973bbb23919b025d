/*
 * Shared singleton error callback for StartupTask's subscription. Unlike ErrorLogConsumer, which
 * logs only getMessage(), it hands the whole throwable to the default log tag together with a
 * decoded message.
 */
package app.startup.tasks;

import strings.codec.StringDecoder;
import io.reactivex.rxjava3.functions.Consumer;

public final class ThrowableLogConsumer implements Consumer<Throwable> {
    public static final ThrowableLogConsumer INSTANCE = new ThrowableLogConsumer();

    @Override
    public final void accept(Throwable t) {
        StartupReceiver receiver = StartupReceiver.INSTANCE;
        o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO.ooo0OoO.o00OOO log = StartupLog.createDefaultTag();
        // undo the XOR chaining of the encoded bytes
        log.oOoo0oO(t, StringDecoder.decode(new byte[]{}, 92));
    }
}
