/*
 * Runs a session request and hands its Boolean outcome to two follow-up actions.
 * SessionResultMapper maps the ApiService Single, and any error becomes false. The result goes to
 * ResultHandlerConsumer with the fallback action, while any remaining error goes to
 * RunOnErrorConsumer with the same fallback.
 */
package app.startup.tasks;

import io.reactivex.rxjava3.functions.Action;
import java.util.Objects;

public final class SequenceTask implements Action {

    public final StartupReceiver context;
    public final Action primaryTask;
    public final Action fallbackTask;

    public SequenceTask(StartupReceiver context,
                        Action primaryTask,
                        Action fallbackTask) {
        this.context       = context;
        this.primaryTask   = primaryTask;
        this.fallbackTask  = fallbackTask;
    }

    @Override
    public final void run() {
        var ctx   = context;
        var first = primaryTask;
        var then  = fallbackTask;

        io.reactivex.rxjava3.core.Single session = ApiService.INSTANCE.createSingle();
        SessionResultMapper mapper = new SessionResultMapper(ctx);
        io.reactivex.rxjava3.core.Single mapped =
                new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(session, mapper)
                        .onErrorReturnItem(Boolean.FALSE);
        Objects.requireNonNull(first, "onFinally is null");
        // The primary action runs once, after the downstream consumer has handled the success or
        // error, or on disposal.
        new io.reactivex.rxjava3.internal.operators.single.SingleDoFinally<>(mapped, first)
                .subscribe(
                        new ResultHandlerConsumer(ctx, then),
                        new RunOnErrorConsumer(then)
                );
    }
}
