package app.startup.tasks;

import strings.codec.StringDecoder;
import app.bootstrap.ListenerDispatcher;
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00ooO00_2;
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.oO0oOo00;

public final class ResultHandlerConsumer implements o00ooO00_2<Boolean> {

    public final StartupReceiver context;
    public final oO0oOo00 task;

    public ResultHandlerConsumer(StartupReceiver context, oO0oOo00 task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public final void accept(Boolean success) throws Throwable {
        var ctx = context;
        var act = task;

        var bridge = BootstrapBridge.INSTANCE;
        boolean active = success;
        try {
            BootstrapBridge.sdkState.setSdkActive(active);
        } catch (Exception e) {
            o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO.ooo0OoO.oO0oO0oO(e, "");
        }

        if (!success) {
            var api = ApiService.INSTANCE;
            o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO.ooo0OoO.o00OOO failLog = StartupLog.createDefaultTag();
            // undo the XOR chaining of the encoded bytes
            failLog.ooo0OoO(StringDecoder.decode(new byte[]{}, 101));
            ListenerDispatcher.dispatchEvent(StringDecoder.decode(new byte[]{}, 227), ctx.buildParams(3));
        }

        o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO.ooo0OoO.o00OOO log = StartupLog.createDefaultTag();
        log.ooO0oo(StringDecoder.decode(new byte[]{}, 89));
        act.run();
    }
}
