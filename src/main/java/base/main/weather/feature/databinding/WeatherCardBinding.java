/*
 * Looks up the weather card's icon and temperature views by id when it is built. It binds no
 * variables, so a rebind only clears the dirty flag.
 */
package base.main.weather.feature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.weather.common.module.R;

/** Binding of the layout weather_card: the weather icon and the temperature. */
public class WeatherCardBinding extends ViewDataBinding {

  public final ImageView weatherIcon;

  public final TextView temperature;

  private long mDirtyFlags = -1L;

  public WeatherCardBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.weatherIcon = root.findViewById(R.id.weather_icon);
    this.temperature = root.findViewById(R.id.temperature);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no layout variables, so every id is refused.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // invalidateAll sets the flag to 1 and asks for a rebind, and executeBindings sets it back
      // to 0. So hasPendingBindings is true only between those two calls.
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
}
