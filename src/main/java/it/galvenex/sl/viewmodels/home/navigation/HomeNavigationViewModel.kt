/*
 * Exposes home-navigation data to the UI as LiveData: a notification count, a menu list, one
 * selected menu and one lookbook. Each load method launches in viewModelScope and calls a
 * singleton manager with an ApolloCallback. That callback writes a private MutableLiveData, and
 * observers follow its read-only view. Failures from the lookbook and menu loads go to the base
 * class's exception value, while the notification load encodes failure in the count itself.
 */
package it.galvenex.sl.viewmodels.home.navigation

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.constants.ImageSize
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.lookbook.LookBookManager
import it.galvenex.sl.managers.menu.MenuManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.query.MenuQuery
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class HomeNavigationViewModel(
    application: Application
) : LoveWallViewModel(application) {
    /**
     * Holds 0 when the user is not authenticated or the server returns no count, and -1 after an
     * error or exception, so observers can tell a failure apart from an empty count.
     */
    private val _notificationCount = MutableLiveData<Int>()
    val notificationCount: LiveData<Int> = _notificationCount

    private val _menuItems = MutableLiveData<List<MenuQuery.Menu>>()
    val menuItems: LiveData<List<MenuQuery.Menu>> = _menuItems

    private val _selectedMenu = MutableLiveData<MenuQuery.Menu>()
    val selectedMenu: LiveData<MenuQuery.Menu> = _selectedMenu

    private var _lookbook = MutableLiveData<LookBookQuery.Lookbook>()
    val lookbook: LiveData<LookBookQuery.Lookbook> = _lookbook

    /**
     * Fetches one page of lookbooks with SMALL images and keeps only the first one, so page and
     * itemPerPage decide which lookbook is shown.
     */
    fun loadLookbook(
        lookbookId: String,
        page: Int,
        itemPerPage: Int,
        needRefresh: Boolean
    ) {
        viewModelScope.launch {
            val lookBookManager = LookBookManager.instanceLazy
            lookBookManager.fetchLookbooksBySize(lookbookId, page, needRefresh, ImageSize.SMALL, itemPerPage, object : ManagerCallbacks.ApolloCallback<List<LookBookQuery.Lookbook>> {
                override fun onResult(result: List<LookBookQuery.Lookbook>?) {
                    // An empty or null result publishes null rather than keeping the previously
                    // shown lookbook.
                    _lookbook.value = result?.firstOrNull()
                }

                override fun onException(e: java.lang.Exception?) {
                    exception.value = e
                }
            })
        }
    }

    fun loadMenu(
        menuId: Int
    ) {
        viewModelScope.launch {
            val menuManager = MenuManager.instanceLazy

            menuManager.fetchMenu(menuId, object : ManagerCallbacks.ApolloCallback<List<MenuQuery.Menu>> {
                override fun onResult(result: List<MenuQuery.Menu>?) {
                    // A null result is published as it is, so observers of menuItems must handle a
                    // null list.
                    _menuItems.value = result
                }

                override fun onException(e: java.lang.Exception?) {
                    exception.value = e
                }
            })
        }
    }

    fun loadSelectedMenu(
        menuId: Int,
        type: String
    ) {
        viewModelScope.launch {
            val menuManager = MenuManager.instanceLazy

            menuManager.fetchMenu(menuId, object : ManagerCallbacks.ApolloCallback<List<MenuQuery.Menu>> {
                override fun onResult(result: List<MenuQuery.Menu>?) {
                    // Publishes each menu whose first sub item component matches the requested type
                    result?.forEach {
                        // The component is lowercased with the user's locale and then compared
                        // case-sensitively, so type must be passed in lowercase to match. Each
                        // match overwrites the previous one, so if two menus match, the later one
                        // in the list is what stays in selectedMenu.
                        if (it.onCollection?.subItems?.firstOrNull()?.component?.lowercase(SlUtils.instance.userLocale)
                                .equals(type, ignoreCase = false)
                        ) {
                            _selectedMenu.value = it
                        }
                    }
                }

                override fun onException(e: java.lang.Exception?) {
                    exception.value = e
                }
            })
        }
    }

    /**
     * Skips the network call for users who are not signed in, and counts only APPOINTMENT
     * notifications.
     */
    fun loadNotificationCount() {
        if (!isAuthenticated()) {
            _notificationCount.value =0
            return
        }
        viewModelScope.launch {
            UserManager.instance.fetchNewNotificationCount(object : ManagerCallbacks.ApolloCallback<Int?> {
                override fun onResult(result: Int?) {
                    _notificationCount.value = result ?: 0
                }

                override fun onError(error: Error) {
                    Log.e("Count Notification Error", "User count new notifications in error: ${error.message}")
                    _notificationCount.value = -1
                }

                override fun onException(e: java.lang.Exception?) {
                    Log.e("Count Notification Error", "User count new notifications in error: ${e?.message}  stacktrace: ${e?.stackTrace}")
                    _notificationCount.value = -1
                }

            }, NotificationType.APPOINTMENT)
        }
    }
}
