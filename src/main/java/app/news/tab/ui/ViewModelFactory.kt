/*
 * Hands out a new AdBaseLoader for whatever class is asked, through an unchecked cast.
 */
package app.news.tab.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdBaseLoader() as T
}
