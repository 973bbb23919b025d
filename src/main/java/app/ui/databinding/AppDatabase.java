/*
 * Binds the nf__ad_tmpl_image_text layout, an ad template with media, icon, action button, title
 * and description, by finding its five views by id once, in the constructor. inflate and bind both
 * end in that constructor. With no variables or observed fields, executeBindings has nothing to
 * set and only resets the dirty flag.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.R;

/** Binding of the layout nf__ad_tmpl_image_text: holds its views by id. */
public class AppDatabase extends ViewDataBinding {

  public final FrameLayout adMediaContainer;

  public final ImageView adIcon;

  public final TextView adCallToAction;

  public final TextView adTitle;

  public final TextView adDescription;

  /**
   * Begins with all bits set, so a pending binding is reported from the start; invalidateAll sets
   * it to 1 and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public AppDatabase(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // A missing id leaves its field null for good, since the fields are final.
    this.adMediaContainer = root.findViewById(R.id.ad_media_container);
    this.adIcon = root.findViewById(R.id.ad_icon);
    this.adCallToAction = root.findViewById(R.id.ad_call_to_action);
    this.adTitle = root.findViewById(R.id.ad_title);
    this.adDescription = root.findViewById(R.id.ad_description);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so no id is accepted.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Queues executeBindings, which resets the flag to 0.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static AppDatabase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppDatabase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated unattached so root only provides layout params; when attachToRoot is true the view
    // is added here, so root must not be null then.
    View view = inflater.inflate(R.layout.nf__ad_tmpl_image_text, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new AppDatabase(null, view);
  }

  public static AppDatabase bind(View view) {
    return new AppDatabase(null, view);
  }
}
