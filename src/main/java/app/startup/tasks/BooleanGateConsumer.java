package app.startup.tasks;

import strings.codec.StringDecoder;
import app.bootstrap.ListenerDispatcher;
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00ooO00_2;
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.oO0oOo00;

public final class BooleanGateConsumer implements o00ooO00_2<Boolean> {

    public final StartupReceiver context;
    public final oO0oOo00 task;

    public BooleanGateConsumer(StartupReceiver context, oO0oOo00 task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public final void accept(Boolean success) {
        var ctx = context;
        var act = task;

        if (!success) {
            o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO.ooo0OoO.o00OOO log = StartupLog.createDefaultTag();
            // undo the XOR chaining of the encoded bytes
            log.ooo0OoO(StringDecoder.decode(new byte[]{}, 236));
            ListenerDispatcher.dispatchEvent(StringDecoder.decode(new byte[]{}, 227), ctx.buildParams(4));
            return;
        }

        try {
            act.run();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
