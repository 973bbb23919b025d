/*
 * Adds four views of the news_activity layout to the web-page holder. The parent constructor finds
 * the error layout, progress bar, web view and title and runs invalidateAll, so this class keeps
 * no dirty flags of its own.
 */
package app.ui.news.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.R;
import app.ui.screen.binding.PageViewHolder;

/** Binding of the layout news_activity: the web page's views (PageViewHolder) and the page's title, ad container and buttons. */
public class NewsActivityBinding extends PageViewHolder {

  public final TextView titleText;

  public final FrameLayout container;

  public final TextView backButton;

  public final TextView closeButton;

  public NewsActivityBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    // titleText is the parent's titleView under a second name: the same TextView, not a second
    // lookup.
    this.titleText = this.titleView;
    this.container = root.findViewById(R.id.container);
    this.backButton = root.findViewById(R.id.back_button);
    this.closeButton = root.findViewById(R.id.close_button);
  }

  public static NewsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true needs a non-null root.
    View view = inflater.inflate(R.layout.news_activity, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsActivityBinding(null, view);
  }

  public static NewsActivityBinding bind(View view) {
    return new NewsActivityBinding(null, view);
  }
}
