/*
 * Abstract binding holder for a layout made of a FrameLayout container inside a ConstraintLayout
 * root. It exposes both views as non-null final fields, and the subclass constructor sets them
 * once.
 */
package app.ad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdContainerBindingBase extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The subclass passes the views in this parameter order, and no observable fields are declared,
   * so the local count stays zero.
   */
  public AdContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.rootLayout = rootLayout;
  }
}
