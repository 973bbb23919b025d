package app.startup.tasks;

import strings.codec.StringDecoder;
import app.bootstrap.sdk.SdkClient;
import app.auth.session.refresh.SessionManager;
import app.bootstrap.session.model.SessionInfo;
import app.bootstrap.session.provider.SessionManagerProvider;
import strings.codec.ByteStringDecoder;
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.oO0oOo00;
import strings.codec.StringCipher;

public final class DelayedStartTask implements oO0oOo00 {

    public final StartupReceiver context;
    public final oO0oOo00 task;

    public DelayedStartTask(StartupReceiver context, oO0oOo00 task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public final void run() {
        var ctx = context;
        var act = task;

        var api = ApiService.INSTANCE;
        SessionManager manager = SessionManagerProvider.bootstrapManager();
        SessionInfo session;
        long remaining;
        if (manager != null && (session = manager.getSession()) != null) {
            remaining = session.resolveIsActive();
        } else {
            remaining = -1L;
        }

        oo0O00.oO0oOo00.oO0oOo00.o00OOO.OOo_2 check;
        if (remaining > 0L) {
            check = SdkClient.initSdk().oOoo0oO(new ElapsedTimeChecker<>(remaining))
                    .o00ooOO0(Boolean.TRUE).oOo0oooo();
            o00000oO.oOo0oooo.o00OOO.o00oO0o.ooO0oo(check, ByteStringDecoder.decode(new byte[]{}, 224));
        } else {
            o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO.ooo0OoO.o00OOO log = StartupLog.INSTANCE.createTag();
            // undo the XOR chaining of the encoded bytes
            log.oO0oOo00(StringDecoder.decode(new byte[]{}, 112));
            check = oo0O00.oO0oOo00.oO0oOo00.o00OOO.OOo_2.oOo0oooo(Boolean.TRUE);
            o00000oO.oOo0oooo.o00OOO.o00oO0o.ooO0oo(check, StringCipher.decode(new byte[]{}, 78));
        }
        check.oO0Oooo0(
                new BooleanGateConsumer(ctx, act), NoopErrorConsumer.INSTANCE,
                oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00OOO.oO0oOo00.ooo0OoO);
    }
}
