package app.draw.video.holder;

import android.view.View;

/**
 * One page of the draw (full-screen video) list: the list inflates its layout, binds an item to it and tells it when it
 * is selected, unselected, paused, resumed and recycled.
 */
public abstract class DrawItemHolder {

    /** The layout of the page (a layout resource id). */
    public abstract Object getLayout();

    /** Finds the page's views in the inflated root; data is the item, tabId its position. */
    public abstract void initView(Object data, int tabId, View root);

    /** Binds the item at this position; init is true on the page's first bind. */
    public abstract void bindData(boolean init, Object data, int position, View root);

    /** The page became the current one. */
    public abstract void onSelected();

    /** The page stopped being the current one. */
    public abstract void onUnselected();

    public abstract void onPause();

    public abstract void onResume();

    /** The page's views go back to the pool. */
    public abstract void onRecycle();
}
