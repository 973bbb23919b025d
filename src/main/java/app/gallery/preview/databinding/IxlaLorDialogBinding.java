/*
 * Holds the views of a dialog layout: a detail group and an intro group, a hint and a description
 * text, three text buttons and a Lottie animation view, each found by id once in the constructor.
 * Callers inflate it or bind an existing view, then read these final fields. The binding sets no
 * values on them, because it has no variables and executeBindings only clears its dirty flag.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_dialog_album_guide: holds its views by id. */
public class IxlaLorDialogBinding extends ViewDataBinding {

  public final View detailGroup;

  public final View introGroup;

  public final TextView hintText;

  public final TextView primaryButton;

  public final TextView navigateButton;

  public final TextView nextButton;

  public final TextView descriptionText;

  /**
   * Because the field is typed LottieAnimationView, the view under lottie_view must be one; the
   * generic result of findViewById is cast to the field type, so a different view type fails when
   * the binding is built.
   */
  public final LottieAnimationView lottieView;

  private long mDirtyFlags = -1L;

  public IxlaLorDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.detailGroup = root.findViewById(R.id.detail_group);
    this.introGroup = root.findViewById(R.id.intro_group);
    this.hintText = root.findViewById(R.id.hint_text);
    this.primaryButton = root.findViewById(R.id.primary_button);
    this.navigateButton = root.findViewById(R.id.navigate_button);
    this.nextButton = root.findViewById(R.id.next_button);
    this.descriptionText = root.findViewById(R.id.description_text);
    this.lottieView = root.findViewById(R.id.lottie_view);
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

  public static IxlaLorDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's third argument stays false whatever attachToRoot says, and the view is attached
   * afterwards only on request.
   */
  public static IxlaLorDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_dialog_album_guide, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new IxlaLorDialogBinding(null, view);
  }

  public static IxlaLorDialogBinding bind(View view) {
    return new IxlaLorDialogBinding(null, view);
  }
}
