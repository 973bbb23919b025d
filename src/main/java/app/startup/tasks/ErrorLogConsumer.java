/*
 * Error callback that writes the throwable's message, not the throwable itself, to the default
 * startup log tag and does nothing else.
 */
package app.startup.tasks;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable t) {
        StartupReceiver receiver = StartupReceiver.INSTANCE;
        StartupLog.createDefaultTag().o00oO0o(t.getMessage());
    }
}
