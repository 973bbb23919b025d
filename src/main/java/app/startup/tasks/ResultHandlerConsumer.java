/*
 * Handles the Boolean result of SequenceTask's session check. It stores the value as the
 * SDK-active flag and logs any exception from that store instead of failing. On false it also logs
 * and dispatches a listener event with parameter code 3. It then logs and runs the stored action
 * whatever the value was, so the action runs after both success and failure.
 */
package app.startup.tasks;

import strings.codec.StringDecoder;
import app.bootstrap.ListenerDispatcher;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Action;

public final class ResultHandlerConsumer implements Consumer<Boolean> {

    public final StartupReceiver context;
    public final Action task;

    public ResultHandlerConsumer(StartupReceiver context, Action task) {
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
        // Exceptions from the action propagate out of accept, which declares throws Throwable.
        act.run();
    }
}
