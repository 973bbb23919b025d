package app.startup.tasks;

import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00ooO00_2;

public final class ErrorLogConsumer implements o00ooO00_2<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable t) {
        StartupReceiver receiver = StartupReceiver.INSTANCE;
        StartupLog.createDefaultTag().o00oO0o(t.getMessage());
    }
}
