/*
 * View model that lazily creates a MenuRepository and holds the menu list LiveData.
 */
package app.cleanup.point.menu

import androidx.lifecycle.MutableLiveData
import app.config2.ContentType
import app.repository.MenuRepository
import ui.binding.base.BaseViewModel

class PointViewModel : BaseViewModel() {

    val stateLazy = lazy { MenuRepository() }

    val menuListState = MutableLiveData<List<ContentType>>()
    /**
     * Points at the same LiveData object as menuListState.
     */
    var menuList = menuListState

}
