/*
 * Fetches one menu by id through MenuRepository, from a single lazily created instance, and
 * forwards the outcome to the caller's callback.
 */
package it.galvenex.sl.managers.menu

import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.repositories.remote.MenuRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

/**
 * The navigation menus, by id.
 */
class MenuManager private constructor() {

    companion object {
        val instanceLazy: MenuManager by lazy { MenuManager() }
    }

    suspend fun fetchMenu(menuId: Int, callback: ApolloCallback<Any?>) {
        // On success only the menu is passed, and it may be null; errors and exceptions go to
        // their own callback methods.
        when (val result = MenuRepository.instance.fetchMenu(menuId)) {
            is NetworkResult.Success -> callback.onResult(result.data?.menu)
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
        }
    }
}
