package app.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.R;
import app.splash.binding.SplashViewHolder;

/**
 * Binding of the layout open_layout_splash_ad: holds its views by id. The splash ad page's binding is also read as
 * {@link SplashViewHolder} (its content and logo views), so it is one.
 */
public class OpenLayoutSplashAdBinding extends SplashViewHolder {

  public final FrameLayout adContainer;

  public OpenLayoutSplashAdBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    this.adContainer = root.findViewById(R.id.ad_container);
  }

  public static OpenLayoutSplashAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OpenLayoutSplashAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.open_layout_splash_ad, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new OpenLayoutSplashAdBinding(null, view);
  }

  public static OpenLayoutSplashAdBinding bind(View view) {
    return new OpenLayoutSplashAdBinding(null, view);
  }
}
