/*
 * Shared singleton error callback used by DelayedStartTask's subscription. Supplying it stops
 * RxJava from treating the error as unhandled, while the throwable itself goes nowhere.
 */
package app.startup.tasks;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoOpThrowableConsumer implements Consumer<Throwable> {
    public static final NoOpThrowableConsumer INSTANCE = new NoOpThrowableConsumer();

    @Override
    public final void accept(Throwable t) {
        // suppressed — no diagnostic emitted
        StartupReceiver receiver = StartupReceiver.INSTANCE;
    }
}
