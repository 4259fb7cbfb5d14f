/*
 * Loads sticker data for the UI and exposes it through LiveData. loadSticker starts a coroutine in
 * the view model's scope that asks StickerManager for stickers. StickerResultCallback then writes
 * the data, the error or the exception back into this view model's LiveData fields. The sticker
 * enabled flag is not stored here: it is read and written directly on the manager instance.
 */
package it.galvenex.sl.viewmodels.sticker

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.stickers.StickerManager
import it.galvenex.sl.query.GetStickerQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class StickerViewModel(application: Application) : LoveWallViewModel(application) {


    /**
     * Starts with no value, and holds null whenever the callback delivers null data.
     */
    private var stickerResult = MutableLiveData<GetStickerQuery.Data?>()

    class StickerResultCallback (private val viewModel: StickerViewModel) : ApolloCallback<GetStickerQuery.Data> {
        override fun onResult(data: GetStickerQuery.Data?) {
            // Because this uses setValue rather than postValue, the manager must invoke the
            // callback on the main thread.
            viewModel.stickerResult.value = data
        }

        override fun onError(error: Error) {
            super.onError(error)
            // Errors and exceptions go to the base class's error and exception LiveData, so
            // stickerResult keeps its previous value.
            viewModel.error.value = error
        }

        override fun onException(exception: Exception?) {
            viewModel.exception.value = exception
        }
    }

    fun loadSticker(stickerKey:String?, retry:Boolean){
        viewModelScope.launch{
            StickerManager.getInstanceLazy().loadStickers(stickerKey, retry, StickerResultCallback(this@StickerViewModel))
        }
    }

    /**
     * This returns the mutable holder itself, so callers can write to it as well as observe it.
     */
    fun getStickerResult():MutableLiveData<GetStickerQuery.Data?>{
        return stickerResult
    }


    fun getStickerFlag(): Boolean {
        return StickerManager.getInstanceLazy().enabled
    }

    fun setStickerFlag(sticker: Boolean) {
        StickerManager.getInstanceLazy().enabled = sticker
    }
}
