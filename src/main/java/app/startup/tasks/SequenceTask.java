package app.startup.tasks;

import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.oO0oOo00;
import java.util.Objects;

public final class SequenceTask implements oO0oOo00 {

    public final StartupReceiver context;
    public final oO0oOo00 primaryTask;
    public final oO0oOo00 fallbackTask;

    public SequenceTask(StartupReceiver context,
                        oO0oOo00 primaryTask,
                        oO0oOo00 fallbackTask) {
        this.context       = context;
        this.primaryTask   = primaryTask;
        this.fallbackTask  = fallbackTask;
    }

    @Override
    public final void run() {
        var ctx   = context;
        var first = primaryTask;
        var then  = fallbackTask;

        oo0O00.oO0oOo00.oO0oOo00.o00OOO.oOo000Oo_2 session = ApiService.INSTANCE.createSingle();
        SessionResultMapper mapper = new SessionResultMapper(ctx);
        oo0O00.oO0oOo00.oO0oOo00.o00OOO.oOo000Oo_2 mapped =
                new oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.o00ooO00.ooo0OoO<>(session, mapper)
                        .o00ooOO0(Boolean.FALSE);
        Objects.requireNonNull(first, "onFinally is null");
        new oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.o00ooO00.o00OOO<>(mapped, first)
                .oo00OO0(
                        new ResultHandlerConsumer(ctx, then),
                        new RunOnErrorConsumer(then)
                );
    }
}
