/*
 * Shows three strings in their text views: a title, a city name and a city detail. Each setter
 * stores its value, sets that string's own bit in the dirty flags and requests a rebind.
 * executeBindings then writes only the texts whose bits are set. invalidateAll sets all three
 * bits, so the first pass after construction writes every view, using whatever values the setters
 * have stored, null until they run.
 */
package app.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.R;

/** Binding of the layout fragment_current_city: its title, city name and city detail texts. */
public class FragmentCurrentCityBinding extends ViewDataBinding {

  public final TextView tvTitle;

  public final TextView tvCityName;

  public final TextView tvCityDetail;

  protected String mTitle;

  protected String mCityName;

  protected String mCityDetail;

  private long mDirtyFlags = -1L;

  public FragmentCurrentCityBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvCityName = root.findViewById(R.id.tv_city_name);
    this.tvCityDetail = root.findViewById(R.id.tv_city_detail);
    invalidateAll();
  }

  public void setTitle(String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCityName(String cityName) {
    this.mCityName = cityName;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  public void setCityDetail(String cityDetail) {
    this.mCityDetail = cityDetail;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 is the bits 0x1, 0x2 and 0x4 together, so every text view is rewritten on the next
      // pass.
      mDirtyFlags = 0x7L;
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
    // The flags are copied and cleared under the lock, then applied outside it. A setter called in
    // the meantime sets its bit again and requests another pass. For example, setTitle followed by
    // setCityDetail leaves 0x5, so the title and detail views are set and the city name view is
    // left unchanged.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      tvTitle.setText(mTitle);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      tvCityName.setText(mCityName);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      tvCityDetail.setText(mCityDetail);
    }
  }

  public static FragmentCurrentCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.fragment_current_city, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new FragmentCurrentCityBinding(null, view);
  }
}
