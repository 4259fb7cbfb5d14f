/*
 * Loads a sustainability menu by id and exposes it to the UI. loadMenu launches a coroutine that
 * hands SustainabilityResultCallback to SustainabilityManager. The callback splits the response
 * into a list of content items and a background image URL. Both are kept in mutable LiveData but
 * exposed read-only through the getters, and failures go to the base view model's error and
 * exception fields.
 */
package it.galvenex.sl.viewmodels.sustainability

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.helpers.extensions.toContents
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.sustainability.SustainabilityManager
import it.galvenex.sl.model.sustainability.SustainabilityContent
import it.galvenex.sl.query.SustainabilityMenuQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class SustainabilityViewModel(application: Application) : LoveWallViewModel(application) {

    /**
     * JvmSuppressWildcards makes Java callers see List<SustainabilityContent> rather than List<? extends
     * SustainabilityContent>.
     */
    private val items = MutableLiveData<List<@kotlin.jvm.JvmSuppressWildcards SustainabilityContent>>();
    /**
     * Set to an empty string when the response has no first menu or no URL, so observers still
     * receive a value without an image.
     */
    private val backgroundImageUrl = MutableLiveData<String>()

    class SustainabilityResultCallback (private val viewModel: SustainabilityViewModel) : ApolloCallback<SustainabilityMenuQuery.Data> {
        override fun onResult(data: SustainabilityMenuQuery.Data?) {
            // Only the first menu is shown; missing data falls back to an empty list and no background
            val contents = data?.sustainabilityMenu?.firstOrNull()?.items?.toContents() ?: arrayListOf<SustainabilityContent>()
            // Items are set before the URL, so an observer of both sees the new list first.
            viewModel.items.value = contents
            viewModel.backgroundImageUrl.value = data?.sustainabilityMenu?.firstOrNull()?.backgroundImageURL ?: ""
        }

        override fun onError(error: Error) {
            super.onError(error)
            viewModel.error.value = error
        }

        // Unlike onError, this does not call the interface's default handler.
        override fun onException(exception: Exception?) {
            viewModel.exception.value = exception
        }
    }

    /**
     * Each call creates a new callback and nothing discards an earlier request, so with
     * overlapping calls the last callback to fire sets the values.
     */
    fun loadMenu(sustainabilityMenuId:String, retry:Boolean){
        viewModelScope.launch{
            SustainabilityManager.getLazyInstance().requestData(sustainabilityMenuId, retry, SustainabilityResultCallback(this@SustainabilityViewModel))
        }
    }

    fun getBackgroundImageUrl(): LiveData<String> {
        return backgroundImageUrl
    }

    fun getItems(): LiveData<List<@kotlin.jvm.JvmSuppressWildcards SustainabilityContent>> {
        return items
    }
}
