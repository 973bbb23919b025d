/*
 * Gives typed access to the views of the phrase layout: the title, subtitle and countdown text,
 * the root frame, the shared header toolbar, and two RecyclerViews for the phrase cells and the
 * answer choices. A binding is made by inflating the layout or by wrapping an existing view. The
 * constructor then looks up each of the seven views once and requests a rebind. No variables are
 * bound, so the bind pass only clears the dirty flag.
 */
package app.phrase.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

import app.phrase.R;

/** Binding of the layout phrase: holds its views by id. */
public class PhraseBinding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView countdownView;

  public final FrameLayout rootLayout;

  public final CommonHeaderToolbar headerToolbar;

  public final RecyclerView phraseRecycler;

  public final RecyclerView answerRecycler;

  /**
   * Starts at -1, and the constructor sets it to 1, so the binding reports a pending bind until
   * its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  /**
   * The zero passed to the superclass means no observable fields are tracked, so field changes
   * never trigger a rebind.
   */
  public PhraseBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleView = root.findViewById(R.id.title_view);
    this.subtitleView = root.findViewById(R.id.subtitle_view);
    this.countdownView = root.findViewById(R.id.countdown_view);
    this.rootLayout = root.findViewById(R.id.root_layout);
    this.headerToolbar = root.findViewById(R.id.header_toolbar);
    this.phraseRecycler = root.findViewById(R.id.phrase_recycler);
    this.answerRecycler = root.findViewById(R.id.answer_recycler);
    // Must come after the lookups, so that the scheduled rebind finds the fields set.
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

  public static PhraseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhraseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Root only supplies layout params here; the view is added to it below when attachToRoot is
    // true.
    View view = inflater.inflate(R.layout.phrase, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new PhraseBinding(null, view);
  }

  /**
   * The view must come from this layout; any id not under it leaves that field null.
   */
  public static PhraseBinding bind(View view) {
    return new PhraseBinding(null, view);
  }
}
