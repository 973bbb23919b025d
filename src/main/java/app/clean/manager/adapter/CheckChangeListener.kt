/*
 * Stores a row's checkbox state in the shared view model under that row's item key, then has the
 * adapter recompute the selected size.
 */
package app.clean.manager.adapter

import android.widget.CompoundButton

class CheckChangeListener(val adapter: AppManagerAdapter, val position: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val item = adapter.apps.elementAt(position)
        adapter.viewModel.checkedStates[item.key] = isChecked
        adapter.updateSelectedSize()
    }
}
