// Stand-in for the data binder mapper that the data-binding compiler generates for the app module com.vellafen.admodule (not served).
// The module's binding layouts are all in the app's table (androidx.databinding.DataBinderMapperImpl), so this
// mapper knows none of them.
package com.vellafen.admodule;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
