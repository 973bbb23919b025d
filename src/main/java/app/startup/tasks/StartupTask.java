package app.startup.tasks;

import strings.codec.StringDecoder;
import app.bootstrap.EventReporter;
import app.bootstrap.ListenerDispatcher;
import strings.codec.ByteStringDecoder;
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.oO0oOo00;
import strings.codec.StringCipher;

public final class StartupTask implements oO0oOo00 {

    public final StartupReceiver context;

    public StartupTask(StartupReceiver context) {
        this.context = context;
    }

    @Override
    public final void run() {
        var ctx = context;

        if (EventReporter.isReportingAllowed()) {
            EventReporter.reportTertiary(11);
            // undo the XOR chaining of the encoded bytes
            ListenerDispatcher.dispatchEvent(StringDecoder.decode(new byte[]{}, 227), ctx.buildParams(238));
        } else {
            var api = ApiService.INSTANCE;
            long startTs = System.currentTimeMillis();

            PrimaryCallable primary = PrimaryCallable.INSTANCE;
            oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.o00ooO00.oO0oOo00 first =
                    new oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.o00ooO00.oO0oOo00<>(primary);
            o00000oO.oOo0oooo.o00OOO.o00oO0o.ooO0oo(first, ByteStringDecoder.decode(new byte[]{}, 60));
            SecondaryCallable secondary = SecondaryCallable.INSTANCE;
            oo0O00.oO0oOo00.oO0oOo00.o00OOO.oOo000Oo_2 second =
                    new oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.o00ooO00.oO0oOo00<>(secondary);
            o00000oO.oOo0oooo.o00OOO.o00oO0o.ooO0oo(second, StringCipher.decode(new byte[]{}, 10));

            oo0O00.oO0oOo00.oO0oOo00.o00OOO.oOo000Oo_2.oOOO0O0(first,
                            second.oOoo0oO(new ElapsedTimeMapper(ctx, startTs)), new ResultCombiner(ctx))
                    .o00oO0o(oo0O00.oO0oOo00.oO0oOo00.oO0oOo00.ooo0OoO.o00OOO.oO0oOo00())
                    .o00ooOO0(Boolean.FALSE)
                    .oo00OO0(new ToggleConsumer(ctx), ThrowableLogConsumer.INSTANCE);
        }
    }
}
