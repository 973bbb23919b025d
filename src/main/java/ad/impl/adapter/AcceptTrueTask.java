/*
 * Wraps a Consumer in a Runnable that, when run, checks the consumer is non-null and then passes
 * it Boolean.TRUE.
 */
package ad.impl.adapter;

import app.model.Consumer;

import base.lang.check.Preconditions;
import strings.codec.StringDecoder;

public final class AcceptTrueTask implements Runnable {
    public final Consumer listener;

    public AcceptTrueTask(Consumer consumer) {
        this.listener = consumer;
    }

    @Override
    public final void run() {
        Consumer consumer = this.listener;
        // A missing consumer fails here, before accept is ever reached.
        Preconditions.checkNotNull(consumer, StringDecoder.decode(new byte[]{}, 252));
        consumer.accept(Boolean.TRUE);
    }
}
