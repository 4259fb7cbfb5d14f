/*
 * Exposes lookbook and love-wall data to the UI as LiveData. Each public load or mutate method
 * launches a coroutine in viewModelScope and hands LookBookManager or LoveWallManager a request
 * plus a fresh inner callback. That callback writes its result into one of the private
 * MutableLiveData fields, which are read through getters typed as LiveData. Callbacks other than
 * the removal one send exceptions to the exception field inherited from LoveWallViewModel. Results
 * are assigned through value, and setValue must run on the main thread, so the managers have to
 * invoke these callbacks there.
 */
package it.galvenex.sl.viewmodels.home.look

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.constants.ImageSize
import it.galvenex.sl.helpers.extensions.toLookBook
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.lookbook.LookBookManager
import it.galvenex.sl.managers.lovewall.LoveWallManager
import it.galvenex.sl.model.LookBook
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.AddLookMutation
import it.galvenex.sl.query.GridLookBookQuery
import it.galvenex.sl.query.LookBookSuggestedQuery
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.query.RemoveLookFromLoveWallMutation
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class LookViewModel(application: Application) : LoveWallViewModel(application) {
    private val _lookbookSummaries = MutableLiveData<List<GridLookBookQuery.Lookbook>?>()
    val lookbookSummaries: LiveData<List<GridLookBookQuery.Lookbook>?> get() = _lookbookSummaries

    private val _lookbookDetail = MutableLiveData<LookBookQuery.Lookbook?>()
    val lookbookDetail: LiveData<LookBookQuery.Lookbook?> get() = _lookbookDetail

    private var _addLookResult = MutableLiveData<AddLookMutation.Data?>()
    val addLookResult: LiveData<AddLookMutation.Data?> get() = _addLookResult

    /**
     * Unlike the other results, this one is exposed with its mutable type: the private setter only
     * stops outside code from swapping the reference, not from setting its value.
     */
    var removeLookResult = MutableLiveData<RemoveLookFromLoveWallMutation.Data?>()
        private set

    private val _lookbookItems = MutableLiveData<List<LookBook>?>()
    val lookbookItems: LiveData<List<LookBook>?> get() = _lookbookItems

    private val _loveWallLooks = MutableLiveData<List<LookBookSuggestedQuery.Lookbook>?>()
    val loveWallLooks: LiveData<List<LookBookSuggestedQuery.Lookbook>?> get() = _loveWallLooks

    private var _filteredLooks = MutableLiveData<List<Product>?>()
    val filteredLooks: LiveData<List<Product>?> get() = _filteredLooks

    /**
     * Each result replaces lookbookSummaries outright, so pages are not accumulated here; a later
     * page overwrites an earlier one.
     */
    fun loadLookbookSummaries(id: String, page: Int, bypassCache: Boolean) {
        viewModelScope.launch {
            LookBookManager.getInstanceLazy().fetchLookbooks(
                id,
                page,
                bypassCache,
                LookbookSummariesCallback(),
            )
        }
    }

    /**
     * The image size is fixed to MEDIUM. The single flag picks the target: true feeds
     * lookbookDetail, and false feeds lookbookItems.
     */
    fun loadLookbookPage(id: String, page: Int, bypassCache: Boolean, pageSize: Int, single: Boolean) {
        viewModelScope.launch {
            LookBookManager.getInstanceLazy().fetchLookbooksBySize(
                id,
                page,
                bypassCache,
                ImageSize.MEDIUM,
                pageSize,
                LookbookPageCallback(single),
            )
        }
    }

    /**
     * The matching products, not lookbooks, end up in filteredLooks.
     */
    fun filterLookbookByStyleColors(stylecolors: List<String>, bypassCache: Boolean) {
        viewModelScope.launch {
            LookBookManager.getInstanceLazy().fetchLooksByStylecolors(
                stylecolors,
                bypassCache,
                StyleColorFilterCallback(),
            )
        }
    }

    /**
     * lookIndex is passed straight to the manager, and the suggested lookbooks it returns are
     * published on loveWallLooks.
     */
    fun loadLook(id: String, lookIndex: Int) {
        viewModelScope.launch {
            LookBookManager.getInstanceLazy().fetchSuggestedLookbooks(
                id,
                lookIndex,
                LoveWallLooksCallback(),
            )
        }
    }

    /**
     * The raw mutation data is published on addLookResult, so observers must read success from its
     * contents.
     */
    fun addLook(looksIdentifier: String) {
        viewModelScope.launch {
            LoveWallManager.getInstance().addLookToLoveWall(
                looksIdentifier,
                AddLookCallback(),
            )
        }
    }

    fun removeLookFromLoveWall(looksIdentifier: String) {
        viewModelScope.launch {
            LoveWallManager.getInstance().removeLookFromLoveWall(
                looksIdentifier,
                RemoveLookCallback(),
            )
        }
    }

    inner class LookbookSummariesCallback : ManagerCallbacks.ApolloCallback<List<GridLookBookQuery.Lookbook>?> {
        override fun onResult(result: List<GridLookBookQuery.Lookbook>?) {
            // A null result is passed on as is, so observers must handle null as well as a list.
            _lookbookSummaries.value = result
        }

        override fun onException(e: Exception?) {
            exception.value = e
        }
    }

    // When single, only the first lookbook is published; otherwise every lookbook is mapped to an item.
    inner class LookbookPageCallback(private val single: Boolean) : ManagerCallbacks.ApolloCallback<List<LookBookQuery.Lookbook>?> {
        override fun onResult(result: List<LookBookQuery.Lookbook>?) {
            if (single) {
                // A null or empty result both give null here. For example, a list of three
                // lookbooks publishes only the first one.
                _lookbookDetail.value = result?.firstOrNull()
            } else {
                // A null result stays null rather than becoming an empty list.
                _lookbookItems.value = result?.map { it.toLookBook() }
            }
        }

        override fun onException(e: Exception?) {
            exception.value = e
        }
    }

    inner class StyleColorFilterCallback : ManagerCallbacks.ApolloCallback<List<Product>?> {
        override fun onResult(result: List<Product>?) {
            _filteredLooks.value = result
        }

        override fun onError(error: Error) {
            // The base handling runs first. The qualifier is needed because the parameter named
            // error shadows the inherited error field.
            super.onError(error)
            this@LookViewModel.error.value = error
        }

        override fun onException(e: Exception?) {
            exception.value = e
        }
    }

    inner class AddLookCallback : ManagerCallbacks.ApolloCallback<AddLookMutation.Data?> {
        override fun onResult(result: AddLookMutation.Data?) {
            _addLookResult.value = result
        }

        override fun onException(e: Exception?) {
            exception.value = e
        }
    }

    inner class LoveWallLooksCallback : ManagerCallbacks.ApolloCallback<List<LookBookSuggestedQuery.Lookbook>?> {
        override fun onResult(result: List<LookBookSuggestedQuery.Lookbook>?) {
            _loveWallLooks.value = result
        }

        override fun onException(e: Exception?) {
            exception.value = e
        }
    }

    inner class RemoveLookCallback : ManagerCallbacks.ApolloCallback<RemoveLookFromLoveWallMutation.Data?> {
        override fun onResult(result: RemoveLookFromLoveWallMutation.Data?) {
            removeLookResult.value = result
        }

        /**
         * Exceptions from removal are dropped: neither removeLookResult nor exception changes, so
         * observers get no signal that the call failed.
         */
        override fun onException(e: Exception?) {}
    }
}
