/*
 * Shared singleton Action whose run does nothing beyond reading the StartupReceiver singleton.
 */
package app.startup.tasks;

import io.reactivex.rxjava3.functions.Action;

public final class NoOpTask implements Action {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
        // no-op
        StartupReceiver receiver = StartupReceiver.INSTANCE;
    }
}
