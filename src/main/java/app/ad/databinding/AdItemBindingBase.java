/*
 * Abstract binding holder for an ad item layout. It holds a button text view, title and
 * description text views, icon and logo image views, and a FrameLayout container inside a
 * ConstraintLayout root. All seven views are non-null final fields assigned once in the
 * constructor, and with no observable variables the local field count is zero.
 */
package app.ad.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdItemBindingBase extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView adBtn;

  @NonNull
  public final TextView adDescTv;

  @NonNull
  public final ImageView adIconIv;

  @NonNull
  public final ImageView adLogoIv;

  @NonNull
  public final TextView adTitleTv;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The subclass must pass the views in exactly this parameter order, because each argument goes
   * straight into the field at the same position.
   */
  public AdItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adBtn, TextView adDescTv, ImageView adIconIv, ImageView adLogoIv, TextView adTitleTv,
      FrameLayout containerLayout, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBtn = adBtn;
    this.adDescTv = adDescTv;
    this.adIconIv = adIconIv;
    this.adLogoIv = adLogoIv;
    this.adTitleTv = adTitleTv;
    this.containerLayout = containerLayout;
    this.rootLayout = rootLayout;
  }
}
