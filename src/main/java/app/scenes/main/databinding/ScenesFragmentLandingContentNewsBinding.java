package app.scenes.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout scenes_fragment_landing_content_news: the news landing's content container (no views bound). */
public class ScenesFragmentLandingContentNewsBinding extends ViewDataBinding {

  public ScenesFragmentLandingContentNewsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
