/*
 * Decides whether a stored action runs at once or only after an SDK check. It reads the bootstrap
 * session's remaining value. When that value is positive it initialises the SDK and maps the
 * result through an elapsed-time check; otherwise it logs and emits true straight away. Either way
 * the Boolean goes to a BooleanGateConsumer, which runs the action only on true, and stream errors
 * go to a consumer that ignores them.
 */
package app.startup.tasks;

import strings.codec.StringDecoder;
import app.bootstrap.sdk.SdkClient;
import app.auth.session.refresh.SessionManager;
import app.bootstrap.session.model.SessionInfo;
import app.bootstrap.session.provider.SessionManagerProvider;
import strings.codec.ByteStringDecoder;
import io.reactivex.rxjava3.functions.Action;
import strings.codec.StringCipher;

public final class DelayedStartTask implements Action {

    public final StartupReceiver context;
    public final Action task;

    public DelayedStartTask(StartupReceiver context, Action task) {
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
        // A missing manager or a missing session gives -1, which takes the immediate-true branch
        // below.
        if (manager != null && (session = manager.getSession()) != null) {
            remaining = session.resolveIsActive();
        } else {
            remaining = -1L;
        }

        io.reactivex.rxjava3.core.Observable<Boolean> check;
        if (remaining > 0L) {
            check = SdkClient.initSdk().map(new ElapsedTimeChecker(remaining))
                    .onErrorReturnItem(Boolean.TRUE).toObservable();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(check, ByteStringDecoder.decode(new byte[]{}, 224));
        } else {
            o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO.ooo0OoO.o00OOO log = StartupLog.INSTANCE.createTag();
            // undo the XOR chaining of the encoded bytes
            log.oO0oOo00(StringDecoder.decode(new byte[]{}, 112));
            check = io.reactivex.rxjava3.core.Observable.just(Boolean.TRUE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(check, StringCipher.decode(new byte[]{}, 78));
        }
        check.subscribe(
                new BooleanGateConsumer(ctx, act), NoOpThrowableConsumer.INSTANCE,
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
    }
}
