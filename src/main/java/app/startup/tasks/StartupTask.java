/*
 * Starting point of the startup checks. When EventReporter allows reporting, it reports code 11,
 * dispatches a listener event with parameter code 238, and runs nothing else. Otherwise it records
 * the start time and builds two lazy Singles from shared callables. It maps the second through
 * ElapsedTimeMapper with that start time and zips both with ResultCombiner. The combined Boolean
 * reaches ToggleConsumer on the Android main thread, and errors are turned into false.
 */
package app.startup.tasks;

import strings.codec.StringDecoder;
import app.bootstrap.EventReporter;
import app.bootstrap.ListenerDispatcher;
import strings.codec.ByteStringDecoder;
import io.reactivex.rxjava3.functions.Action;
import strings.codec.StringCipher;

public final class StartupTask implements Action {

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
            // Taken before the Singles are subscribed, so it precedes the work of both callables.
            long startTs = System.currentTimeMillis();

            PrimaryCallable primary = PrimaryCallable.INSTANCE;
            io.reactivex.rxjava3.internal.operators.single.SingleFromCallable first =
                    new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<>(primary);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, ByteStringDecoder.decode(new byte[]{}, 60));
            SecondaryCallable secondary = SecondaryCallable.INSTANCE;
            io.reactivex.rxjava3.core.Single second =
                    new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<>(secondary);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(second, StringCipher.decode(new byte[]{}, 10));

            io.reactivex.rxjava3.core.Single.zip(first,
                            second.map(new ElapsedTimeMapper(ctx, startTs)), new ResultCombiner(ctx))
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Boolean.FALSE)
                    .subscribe(new ToggleConsumer(ctx), ThrowableLogConsumer.INSTANCE);
        }
    }
}
