package app.startup.tasks;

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
            byte[] bs = {};
            int i;
            for (int i1 = 10; i1 >= 1; i1 = i) {
                byte b1 = bs[i1];
                i = i1 - 1;
                bs[i1] = (byte) (b1 ^ bs[i]);
            }
            bs[0] = (byte) ((byte) 236 ^ bs[0]);
            log.ooo0OoO(new String(bs, o00000oO.oo0O00.oO0oOo00.oO0oOo00));
            byte[] bs1 = {};
            int i1;
            for (int i2 = 17; i2 >= 1; i2 = i1) {
                byte b1 = bs1[i2];
                i1 = i2 - 1;
                bs1[i2] = (byte) (b1 ^ bs1[i1]);
            }
            bs1[0] = (byte) ((byte) 227 ^ bs1[0]);
            ListenerDispatcher.dispatchEvent(new String(bs1, o00000oO.oo0O00.oO0oOo00.oO0oOo00), ctx.buildParams(4));
            return;
        }

        try {
            act.run();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
