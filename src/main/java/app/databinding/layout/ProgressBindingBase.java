/*
 * Base binding that keeps the layout's progress bar as a public field; the text and image views it
 * receives are passed in but not stored.
 */
package app.databinding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {

    public final android.widget.ProgressBar progressBar;

    public ProgressBindingBase(Object token, View root, int size, android.widget.TextView textview, android.widget.ImageView imageview, android.widget.TextView textview2, android.widget.ProgressBar progressbar, android.widget.TextView textview3) {
        super(token, root, size);
        this.progressBar = progressbar;
    }
}
