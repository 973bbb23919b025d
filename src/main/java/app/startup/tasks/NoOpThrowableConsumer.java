package app.startup.tasks;

import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00ooO00_2;

public final class NoOpThrowableConsumer implements o00ooO00_2<Throwable> {
    public static final NoOpThrowableConsumer INSTANCE = new NoOpThrowableConsumer();

    @Override
    public final void accept(Throwable t) {
        // suppressed — no diagnostic emitted
        StartupReceiver receiver = StartupReceiver.INSTANCE;
    }
}
