/*
 * Holds the search layout's box, buttons and hot word list by id and keeps the box and
 * SearchViewModel.searchKeywordEvent in step. The view model is handed in through setViewModel,
 * which marks the binding dirty. executeBindings then observes the keyword LiveData, copies its
 * value into the box, and once adds a watcher that writes each edit back to the same LiveData.
 * Because an edit changes the LiveData and so triggers another rebind, the copy into the box skips
 * equal text, which stops the two from feeding each other.
 */
package app.search.view.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.search.view.R;
import app.search.view.adapter.SearchViewModel;

/**
 * Binding of the layout dazibao__layout_searching: holds its views by id; the search box is bound both ways to the view
 * model's keyword (SearchViewModel.searchKeywordEvent).
 */
public class ListViewHolder extends ViewDataBinding {

  public final EditText searchInput;

  public final TextView searchButton;

  public final TextView backButton;

  public final TextView clearButton;

  public final RecyclerView hotwordList;

  /**
   * Typed as Object; any value that is not a SearchViewModel, null included, leaves
   * executeBindings binding nothing.
   */
  protected Object mViewModel;

  private long mDirtyFlags = -1L;

  /**
   * Set after the first watcher is added, so repeated rebinds never stack watchers that would each
   * write every edit.
   */
  private boolean mKeywordWatched;

  public ListViewHolder(Object bindingComponent, View root) {
    // One observed field: the keyword LiveData, registered under local id 0.
    super(bindingComponent, root, 1);
    this.searchInput = root.findViewById(R.id.search_input);
    this.searchButton = root.findViewById(R.id.search_button);
    this.backButton = root.findViewById(R.id.back_button);
    this.clearButton = root.findViewById(R.id.clear_button);
    this.hotwordList = root.findViewById(R.id.hotword_list);
    invalidateAll();
  }

  public void setViewModel(Object viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public Object getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The view model is not a declared variable, so setVariable refuses every id and only
    // setViewModel sets it.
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
    // Local id 0 is the keyword LiveData: its change sets bit 0x2 and returns true, which asks for
    // the rebind that copies the new value into the box.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    if (!(mViewModel instanceof SearchViewModel)) {
      return;
    }
    MutableLiveData<CharSequence> keyword = ((SearchViewModel) mViewModel).getSearchKeywordEvent();
    // Re-registering under id 0 makes a later keyword change reach onFieldChange.
    updateLiveDataRegistration(0, keyword);
    CharSequence value = keyword.getValue();
    // Skips a null keyword and text equal to the box's; for example typing "ab" writes "ab" to the
    // LiveData, the rebind finds the box already shows "ab" and leaves it, keeping the cursor and
    // avoiding a second write.
    if (value != null && !TextUtils.equals(value, searchInput.getText())) {
      searchInput.setText(value);
    }
    if (!mKeywordWatched) {
      mKeywordWatched = true;
      searchInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          // The view model is read again at each edit, so a model swapped in by setViewModel gets
          // the later edits.
          if (mViewModel instanceof SearchViewModel) {
            ((SearchViewModel) mViewModel).getSearchKeywordEvent().setValue(s.toString());
          }
        }
      });
    }
  }

  public static ListViewHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListViewHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.dazibao__layout_searching, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ListViewHolder(null, view);
  }

  public static ListViewHolder bind(View view) {
    return new ListViewHolder(null, view);
  }
}
