/*
 * Gates a follow-up action on a Boolean result. On false it writes to the default startup log tag,
 * dispatches a listener event built with parameter code 4, and returns without running the action.
 * On true it runs the stored action and prints, rather than rethrows, anything that action throws.
 */
package app.startup.tasks;

import strings.codec.StringDecoder;
import app.bootstrap.ListenerDispatcher;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Action;

public final class BooleanGateConsumer implements Consumer<Boolean> {

    public final StartupReceiver context;
    public final Action task;

    public BooleanGateConsumer(StartupReceiver context, Action task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public final void accept(Boolean success) {
        var ctx = context;
        var act = task;

        // Unboxing means a null Boolean throws here before either branch runs.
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
