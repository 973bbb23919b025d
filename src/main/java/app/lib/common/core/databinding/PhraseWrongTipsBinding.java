/*
 * Holds the views of the wrong-phrase tips dialog: a close icon, an ad container, a close view, a
 * countdown text and a countdown view. The constructor looks each one up once by id and then calls
 * invalidateAll. Both inflate overloads and bind create a new instance through that constructor.
 * The layout takes no variables and observes no fields, so the only state kept is a flag that
 * marks a pending rebind until executeBindings clears it.
 */
package app.lib.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lib.common.core.R;

/** Binding of the layout libcommon_fragment_phrase_wrong_tips_dialog: holds its views by id. */
public class PhraseWrongTipsBinding extends ViewDataBinding {

  public final ImageView closeIcon;

  public final FrameLayout adContainer;

  public final View closeView;

  public final TextView countdownText;

  public final View countdownView;

  /**
   * Starts with every bit set. invalidateAll narrows it to the single bit 0x1, and executeBindings
   * resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public PhraseWrongTipsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.closeIcon = root.findViewById(R.id.close_icon);
    this.adContainer = root.findViewById(R.id.ad_container);
    this.closeView = root.findViewById(R.id.close_view);
    this.countdownText = root.findViewById(R.id.countdown_text);
    this.countdownView = root.findViewById(R.id.countdown_view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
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

  public static PhraseWrongTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhraseWrongTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The container only supplies layout parameters during inflation. The view is added to it
    // afterwards, so attachToRoot true with a null root fails in addView with a
    // NullPointerException.
    View view = inflater.inflate(R.layout.libcommon_fragment_phrase_wrong_tips_dialog, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new PhraseWrongTipsBinding(null, view);
  }

  public static PhraseWrongTipsBinding bind(View view) {
    return new PhraseWrongTipsBinding(null, view);
  }
}
