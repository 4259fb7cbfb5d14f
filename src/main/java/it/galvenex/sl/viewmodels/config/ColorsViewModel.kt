/*
 * Loads configured colors and a hex value through ConfigManager and exposes them as LiveData for
 * the UI. loadColors and loadColorHex each start a coroutine in viewModelScope and hand
 * ConfigManager a callback, and the callbacks write back into this view model's private LiveData
 * fields. When a colors result arrives, the list is rebuilt from the color maps ConfigManager
 * returns, matched to the requested ids and ordered by each map's order value. Errors publish an
 * empty list.
 */
package it.galvenex.sl.viewmodels.config

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.config.ConfigManager
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

open class ColorsViewModel(application: Application) : LoveWallViewModel(application) {
    private val colorsData = MutableLiveData<List<Pair<String, String>>>()
    private val hexData = MutableLiveData<String>()
    private val loadingState = MutableLiveData<Any>()
    private val errorState = MutableLiveData<Any>()

    val colors: LiveData<List<Pair<String, String>>>
        get() = colorsData

    val hexLiveData: MutableLiveData<String>
        get() = hexData

    fun loadColors(colorIds: List<String>) {
        viewModelScope.launch {
            ConfigManager.instanceLazy.loadColorsMap(ColorsResultCallback(this@ColorsViewModel, colorIds))
        }
    }

    fun loadColorHex() {
        viewModelScope.launch {
            ConfigManager.instanceLazy.loadConfig(HexResultCallback(this@ColorsViewModel))
        }
    }

    /**
     * Sorts ascending by the third element, the map's order value, and leaves equal orders tied.
     */
    private class ColorOrderComparator : Comparator<Triple<String, String, Int>> {
        override fun compare(first: Triple<String, String, Int>, second: Triple<String, String, Int>): Int {
            return compareValues(first.third, second.third)
        }
    }

    // Pairs each requested color id with its hex value, sorted by the configured order
    private fun buildColorList(colorIds: List<String>): List<Pair<String, String>> {
        // Example: ids [red, Blue] with maps named " blue " (order 1) and RED (order 2) give
        // triples (red, 2) and (Blue, 1), which sort to [Blue, red]. Each pair keeps the requested
        // id's spelling, ids with no match are dropped, and a repeated id yields a repeated entry.
        val maps = mutableListOf<Triple<String, String, Int>>()

        // With no color maps at all, the function returns an empty list without looking at
        // colorIds.
        ConfigManager.instanceLazy.getColorHexMaps().takeIf { it.isNotEmpty() }?.let {
            for (id in colorIds) {
                // Only the first map whose trimmed name matches the id, ignoring case, is used.
                it.find { map -> map.name.trim().equals(id, ignoreCase = true) }?.let { map ->
                    maps.add(Triple(id, map.hex, map.order))
                }
            }

            if (maps.size > 1) {
                maps.sortWith(ColorOrderComparator())
            }

            return maps.map { triple -> triple.first to triple.second }.toMutableList()
        } ?: run {
            return mutableListOf<Pair<String, String>>()
        }
    }

    internal class ColorsResultCallback(
        private val colorsViewModel: ColorsViewModel,
        private val colorIds: List<String>
    ) : ApolloCallback<Any?> {

        private fun publishColors(list: List<Any>) {
            // This sets value directly, so it has to run on the main thread, and the list comes
            // from buildColorList rather than from the callback's result.
            colorsViewModel.colorsData.value = colorsViewModel.buildColorList(colorIds)
        }

        override fun onResult(result: Any?) {
            publishColors(result as List<Any>)
        }

        override fun onError(error: Error) {
            // Errors and exceptions both publish an empty list, which replaces any earlier colors
            // for observers.
            colorsViewModel.colorsData.value = mutableListOf<Pair<String, String>>()
        }

        override fun onException(e: Exception?) {
            colorsViewModel.colorsData.value = mutableListOf<Pair<String, String>>()
        }
    }

    internal class HexResultCallback(
        private val colorsViewModel: ColorsViewModel
    ) : ApolloCallback<Any?> {

        private fun publishHex(hex: String) {
            // postValue can be called from any thread, and observers receive the value on the main
            // thread.
            colorsViewModel.hexLiveData.postValue(hex)
        }

        override fun onResult(result: Any?) {
            publishHex(result as String)
        }

        override fun onError(error: Error) {
            super.onError(error)
        }

        override fun onException(e: Exception?) {
            // An exception publishes an empty string as the hex value.
            colorsViewModel.hexLiveData.postValue("")
        }
    }
}
