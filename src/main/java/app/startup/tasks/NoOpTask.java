package app.startup.tasks;

import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.oO0oOo00;

public final class NoOpTask implements oO0oOo00 {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
        // no-op
        StartupReceiver receiver = StartupReceiver.INSTANCE;
    }
}
