/*
 * Fans each ad result out, first to the wrapped consumer and then to every callback the screen
 * controller singleton holds at that moment, in the list's iteration order.
 */
package ads.splash.loader;

import java.util.Iterator;

import app.model.Consumer;
import app.ad.model.AdResult;
import app.ad.request.AdRequest;

/**
 * Passes each result to the delegate, then to every registered callback.
 */
public final class ChainedConsumer implements Consumer<AdResult<AdRequest>> {
  public final Consumer<AdResult<AdRequest>> delegate;

  public ChainedConsumer(Consumer<AdResult<AdRequest>> delegate) {
    this.delegate = delegate;
  }

  @Override
  public void accept(AdResult<AdRequest> event) {
    // Invoke original consumer.
    Consumer<AdResult<AdRequest>> delegate = this.delegate;
    // The delegate always runs before any registered callback sees the same result.
    delegate.accept((AdResult<AdRequest>) event);
    
    // Invoke registered callbacks.
    Iterator<Consumer<AdResult<AdRequest>>> callbacksIterator = ScreenController.Companion.getInstance().getCallbacks().iterator();
    // An exception thrown by the delegate or by any callback ends this method, so the callbacks
    // after it are not called.
    while (callbacksIterator.hasNext()) {
      Consumer callback = (Consumer)callbacksIterator.next();
      
      callback.accept((AdResult<AdRequest>)event);
    }
  }
}
