/*
 * Loads one wallpaper through WallpaperManager and exposes it to the UI as LiveData. loadWallpaper
 * starts the fetch in viewModelScope with a LoadWallpaperCallback. The callback writes the result
 * into wallpaperLiveData, or an error or exception into fields inherited from LoveWallViewModel,
 * and views observe getWallpaperLiveData.
 */
package it.galvenex.sl.viewmodels.wallpaper

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo3.api.Error

import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.wallpaper.WallpaperManager
import it.galvenex.sl.query.WallpaperQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

import kotlinx.coroutines.launch

class WallpaperViewModel constructor(application: Application) : LoveWallViewModel(application) {
    private val wallpaperLiveData = MutableLiveData<WallpaperQuery.Wallpaper>()

    /**
     * This is a nested, not inner, class, so it holds the view model explicitly but can still
     * write the outer private wallpaperLiveData. Each handler sets LiveData.value, which must
     * happen on the main thread.
     */
    class LoadWallpaperCallback(private val viewModel: WallpaperViewModel) : ManagerCallbacks.ApolloCallback<Any?> {
        override fun onResult(result: Any?) {
            // A null result passes on as null, and a result of any other type throws
            // ClassCastException.
            onWallpaperLoaded(result as WallpaperQuery.Wallpaper?)
        }

        override fun onError(error: Error) {
            super.onError(error)
            viewModel.error.value = error
        }

        override fun onException(exception: Exception?) {
            viewModel.exception.value = exception
        }

        fun onWallpaperLoaded(wallpaper: WallpaperQuery.Wallpaper?) {
            viewModel.wallpaperLiveData.value = wallpaper
        }
    }

    fun loadWallpaper(wallpaperId: String, filterByStoreId: Int, useCache: Boolean) {
        viewModelScope.launch {
            WallpaperManager.getInstance().fetchWallpaper(wallpaperId, filterByStoreId, useCache, LoadWallpaperCallback(this@WallpaperViewModel))
        }
    }

    fun getWallpaperTitle(): String {
        // This is empty when nothing has loaded yet, when the loaded wallpaper is null or when it
        // has no title.
        return wallpaperLiveData.value?.title ?: ""
    }

    fun getWallpaperLiveData(): LiveData<WallpaperQuery.Wallpaper> {
        return wallpaperLiveData
    }
}
