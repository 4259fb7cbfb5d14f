/*
 * Loads the home feed, the first lookbook of a query and the signed-in user's basic info, and
 * exposes each as read-only LiveData. Each load launches a coroutine on viewModelScope and passes
 * an ApolloCallback to a manager singleton. Failures go to the error and exception LiveData
 * inherited from LoveWallViewModel. Feed results pass through filterFeed, which reads
 * UserManager's prospect flag and cached userElement at the moment the result arrives.
 */
package it.galvenex.sl.viewmodels.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.constants.ImageSize
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.home.HomeFeedManager
import it.galvenex.sl.managers.lookbook.LookBookManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.HomeFeedQuery
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.DeepLinkType
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch
import java.util.ArrayList

class HomeContentViewModel(application: Application) : LoveWallViewModel(application) {
    private val feedData     = MutableLiveData<List<HomeFeedQuery.HomeFeed>>()
    private val lookbookData = MutableLiveData<LookBookQuery.Lookbook?>()
    private var userElementData   = MutableLiveData<UserElement?>()

    val feed: LiveData<List<HomeFeedQuery.HomeFeed>>
        get() = feedData
    val lookbook: LiveData<LookBookQuery.Lookbook?>
        get() = lookbookData
    val userElement : LiveData<UserElement?>
        get() = userElementData

    fun loadFeed(deeplink: Int, max: Int, skip: Int, force: Boolean) {
        viewModelScope.launch {
            return@launch HomeFeedManager.getInstanceLazy()
                .fetchHomeFeed(max, deeplink, skip, object : ApolloCallback<List<HomeFeedQuery.HomeFeed>> {
                    override fun onResult(result: List<HomeFeedQuery.HomeFeed>?) {
                        // A null result becomes an empty list, so feed observers get a list rather
                        // than null.
                        feedData.value = filterFeed(result)
                    }

                    override fun onError(error: Error) {
                        this@HomeContentViewModel.error.value = error
                    }

                    override fun onException(e: Exception?) {
                        this@HomeContentViewModel.exception.value = e
                    }
                })
        }
    }

    fun loadLookbook(id:String, max: Int, skip: Int, force: Boolean) {
        viewModelScope.launch {
            // Asks for small images and keeps only the first lookbook; a null or empty list
            // publishes null.
            return@launch LookBookManager.getInstanceLazy().fetchLookbooksBySize(id, max, force, size = ImageSize.SMALL, skip, object : ApolloCallback<List<LookBookQuery.Lookbook>> {
                override fun onResult(result: List<LookBookQuery.Lookbook>?) {
                    lookbookData.value = result?.firstOrNull()
                }

                override fun onError(error: Error) {
                    this@HomeContentViewModel.error.value = error
                }

                override fun onException(e: Exception?) {
                    this@HomeContentViewModel.exception.value = e
                }
            })
        }
    }

    fun loadUserElement() {
        // A fetch starts only when a session token exists; otherwise null is published straight
        // away in the else branch.
        if (AuthManager.getInstanceLazy().hasSessionToken()) {
            viewModelScope.launch {
                return@launch UserManager.getInstance().fetchBasicInfo(callback = object : ApolloCallback<UserElement> {
                    override fun onResult(result: UserElement?) {
                        // Publishes UserManager's cached userElement rather than the callback's
                        // result.
                        userElementData.value = UserManager.getInstance().userElement
                    }

                    override fun onError(error: Error) {
                        // Clears the user before reporting the error, so observers do not keep a
                        // previous user after a failed fetch.
                        userElementData.value = null
                        this@HomeContentViewModel.error.value = error
                    }

                    override fun onException(e: Exception?) {
                        userElementData.value = null
                        this@HomeContentViewModel.exception.value = e
                    }
                })
            }
        } else {
            userElementData.value = null
        }
    }

    private fun filterFeed(fullFeed: List<HomeFeedQuery.HomeFeed>?): List<HomeFeedQuery.HomeFeed> {
        // Gives a new empty list rather than null, matching the non-null return type that feedData
        // relies on.
        if (fullFeed == null) return ArrayList()

        return if (UserManager.getInstance().isProspect()) {
            // filter out any new arrivals
            fullFeed.filter {
                // Prospects never see NEW_IN_STORE items. Items with no deep link pass, because
                // their null link is not NEW_IN_STORE.
                it.onDeepLink?.link != DeepLinkType.NEW_IN_STORE
            }
                .toList()
        } else {
            // If the user is registered, show new in store only if the user has new arrivals enabled
            fullFeed.filter{
                // Keeps items with no deep link or with another link type. NEW_IN_STORE items stay
                // only when newArrivals is exactly true, so a null userElement or null sections
                // drop them. For example, [A with no link, B with NEW_IN_STORE] and newArrivals
                // false gives [A].
                it.onDeepLink == null || it.onDeepLink?.link != DeepLinkType.NEW_IN_STORE ||
                        (it.onDeepLink?.link == DeepLinkType.NEW_IN_STORE && UserManager.getInstance().userElement?.availableSections?.newArrivals == true)
            }
                .toList()
        }
    }
}
