/*
 * Gives typed access to the views of the scanning screen layout so callers need no id lookups. The
 * subclass maps the inflated views and passes each one to the constructor. The constructor stores
 * them once in final fields and hands the binding component, root and local field count on to
 * ViewDataBinding.
 */
package app.ui.scanning.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.baselib.view.selector.SelectorImageView;

import app.core.lifecycle2.header.HeaderBinding;

public abstract class ScanningBaseBinding extends ViewDataBinding {

    public final FrameLayout bgHeader;

    public final LottieAnimationView contentAnim;

    public final TextView contentSmartBtn;

    public final ConstraintLayout contentContainer;

    public final ConstraintLayout rootLayout;

    public final ImageView scanNormalIv;

    public final TextView scanningDescTv;

    public final ConstraintLayout scanningLayout;

    public final TextView scanningSizeTv;

    public final TextView scanningUnitTv;

    /**
     * Binding of the included header layout rather than a plain view, so the subclass can forward
     * invalidation, rebinding and lifecycle calls to it.
     */
    public final HeaderBinding headerBinding;

    public final SelectorImageView titleRemindIv;

    public final SelectorImageView titleSettingIv;

    /**
     * The contentLayout argument is stored as contentContainer; every other view argument goes
     * into the field of the same name.
     */
    public ScanningBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout bgHeader, LottieAnimationView contentAnim, ConstraintLayout contentLayout, TextView contentSmartBtn, ConstraintLayout rootLayout, ImageView scanNormalIv, TextView scanningDescTv, ConstraintLayout scanningLayout, TextView scanningSizeTv, TextView scanningUnitTv, HeaderBinding headerBinding, SelectorImageView titleRemindIv, SelectorImageView titleSettingIv) {
        super(bindingComponent, root, localFieldCount);
        this.bgHeader = bgHeader;
        this.contentAnim = contentAnim;
        this.contentSmartBtn = contentSmartBtn;
        this.contentContainer = contentLayout;
        this.rootLayout = rootLayout;
        this.scanNormalIv = scanNormalIv;
        this.scanningDescTv = scanningDescTv;
        this.scanningLayout = scanningLayout;
        this.scanningSizeTv = scanningSizeTv;
        this.scanningUnitTv = scanningUnitTv;
        this.headerBinding = headerBinding;
        this.titleRemindIv = titleRemindIv;
        this.titleSettingIv = titleSettingIv;
    }
}
