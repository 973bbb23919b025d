/*
 * Finds the wallet layout's two views by id once and keeps them with the root; inflate always
 * inflates unattached and adds the view to the parent itself only when asked.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.cpyr.lib_common.R;

/** Binding of the layout libcommon_view_user_wallet: the gold icon (where flying gold lands) and the amount. */
public class LibcommonViewUserWalletBinding {

  public final View root;

  public final ImageView flyTarget;

  public final TextView amountText;

  private LibcommonViewUserWalletBinding(View root) {
    this.root = root;
    this.flyTarget = root.findViewById(R.id.fly_target);
    this.amountText = root.findViewById(R.id.amount_text);
  }

  public View getRoot() {
    return root;
  }

  public static LibcommonViewUserWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the layout's own root rather than the parent;
    // attachToParent true then needs a non-null parent.
    View view = inflater.inflate(R.layout.libcommon_view_user_wallet, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new LibcommonViewUserWalletBinding(view);
  }
}
