// Stand-in for the data binder mapper that the data-binding compiler generates for the app module com.vellafen.cleancore (not served).
// The module's binding layouts are all in the app's table (androidx.databinding.DataBinderMapperImpl), so this
// mapper knows none of them.
package com.vellafen.cleancore;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
