/*
 * Wraps a Mapbox MapView as a MapController that shows numbered store markers, a current-position
 * marker and camera moves. zoomToFit must run first: it loads the style, registers the marker
 * image and creates the SymbolManager, and until then marker calls do nothing because every
 * symbolManager use is null-safe. setMarkers turns stores into symbols carrying a store_id, and
 * tapping one passes that id to the listener from setClickListener. Map work goes through
 * getMapAsync into companion helpers that receive this instance explicitly, and the lifecycle
 * methods forward to the MapView, so the host must call them from its own lifecycle.
 */
package it.galvenex.sl.helpers.mapstore

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import it.galvenex.R
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.utils.SlUtils

class MapboxStoreMap(
    private val context: Context,
    private var mapView: MapView
) : MapController {
    /**
     * MapMoveListener calls this each time a pan gesture ends, not only once when the map loads.
     */
    interface MapReadyCallback {
        fun onMapReady(mapboxMap: MapboxMap)
    }

    /**
     * Stays null until setupStyle runs. It owns every store symbol, so clearSymbols and
     * showStoreSymbols act only on symbols it created.
     */
    private var symbolManager: SymbolManager? = null
    /**
     * Animation duration used by fitCameraToCoordinates. centerToPosition uses its own literal of
     * the same 2000 ms.
     */
    private val animationDurationMs = 2000
    private var storeListener: MapController.StringCallback? = null

    /**
     * Zoom used for a single-point fit and by centerCameraOnCoordinates when zoomOut is false;
     * zoomOut uses 4.0 instead.
     */
    private var defaultZoom: Double = 8.0

    private val debugSourceId = "debug_circle_source"
    private val debugLayerId = "debug_circle_layer"

    private class MapMoveListener(
        private val callback: MapReadyCallback,
        private val map: MapboxMap
    ) : MapboxMap.OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {

        }

        override fun onMove(detector: MoveGestureDetector) {
        }

        /**
         * Only the end of a gesture reports, so one continuous drag produces one callback.
         */
        override fun onMoveEnd(detector: MoveGestureDetector) {
            callback.onMapReady(map)
        }
    }

    /**
     * Adds nothing if the source already exists, so a second call does not add duplicate ids. The
     * layer id built here must match the id that replaceCurrentPositionLayer removes.
     */
    private fun addCurrentPositionMarker(
        context: Context,
        style: Style,
        longitude: Double,
        latitude: Double
    ) {
        // Check if the current position source is already added to the style
        if (style.getSource("source-current-pos-id") == null) {
            // Add the marker icon to the style
            val currentPositionMarker =
                ContextCompat
                    .getDrawable(
                        context,
                        R.drawable.ic_current_position_marker
                    )
            // The image must be registered under this id before the symbol layer references it.
            style.addImage("marker-current-pos-icon-id", currentPositionMarker!!)

            // Create a source and layer for the current position
            val source =
                GeoJsonSource(
                    "source-current-pos-id",
                    Feature.fromGeometry(Point.fromLngLat(longitude, latitude))
                )
            style.addSource(source)
            val symbolLayer =
                SymbolLayer(
                    "layer-" +
                        "current_position",
                    "source-current-pos-id"
                )

            symbolLayer.withProperties(
                PropertyFactory.iconImage("marker-current-pos-icon-id"),
                PropertyFactory.iconSize(0.8f)
            )

            // Add the symbol layer to the map style
            style.addLayer(symbolLayer)
        }
    }

    /**
     * Removing the source first lets addCurrentPositionMarker's existence check pass, so the
     * marker is always re-created at the new point. A null latitude or longitude leaves the marker
     * removed.
     */
    private fun replaceCurrentPositionLayer(
        latitude: Double?,
        longitude: Double?,
        mapStore: MapboxStoreMap,
        it: Style
    ) {
        // Remove existing layers
        val layerIds: List<Layer> = it.layers
        // Symbol layers whose id starts with "layer-id_" are removed, along with the
        // current-position layer and source.
        for (layer in layerIds) {
            if (layer is SymbolLayer) {
                val layerId = layer.id
                // Layers to remove
                if (layerId.startsWith("layer-id_")) {
                    it.removeLayer(layer)
                }
            }
        }
        it.removeLayer("layer-current_position")
        it.removeSource("source-current-pos-id")
        if (latitude != null && longitude != null) {
            mapStore.addCurrentPositionMarker(
                mapStore.context,
                it,
                longitude,
                latitude
            )
        }
    }

    companion object {
        /**
         * Reads the store_id written by addStoreSymbol. A symbol with no data, no store_id key or
         * an empty value notifies nobody. The method returns true in every case, so the tap counts
         * as handled.
         */
        private fun onSymbolClick(mapStore: MapboxStoreMap, symbol: Symbol): Boolean {
            val data = symbol.data
            var storeId: String? = null
            if (data?.asJsonObject != null) {
                val storeIdProperty =
                    data.asJsonObject["store_id"]
                if (storeIdProperty != null) {
                    storeId = storeIdProperty.asString
                }
            }

            if (!storeId.isNullOrEmpty()) {
                mapStore.getListener()?.onSelect(storeId)
            }
            return true
        }

        private fun updateCurrentPosition(
            latitude: Double?,
            longitude: Double?,
            mapStore: MapboxStoreMap,
            mapbox: MapboxMap
        ) {
            // The layer swap runs inside the getStyle callback, so it works on the map's loaded
            // style.
            mapbox.getStyle { style ->
                mapStore.replaceCurrentPositionLayer(latitude, longitude, mapStore, style)
            }
        }

        private fun setupMap(mapStore: MapboxStoreMap, mapboxMap: MapboxMap) {
            mapboxMap.uiSettings.isAttributionEnabled = false
            mapboxMap.uiSettings.isLogoEnabled = false

            // setupStyle runs only after this style has loaded, because images, sources and the
            // SymbolManager all need a loaded Style.
            mapboxMap.setStyle("mapbox://styles/example-user/example-style-id") { it ->
                setupStyle(mapStore, mapboxMap, it)
            }
        }

        private fun setupStyle(mapStore: MapboxStoreMap, mapboxMap: MapboxMap, it: Style) {
            val icon = ContextCompat
                .getDrawable(mapStore.context, R.drawable.ic_black_marker_mapbox)
            // Registers the id that addStoreSymbol's withIconImage refers to, so it must exist
            // before any symbol is created.
            it.addImage("marker-icon-id", icon!!)

            mapStore.symbolManager = SymbolManager(mapStore.mapView, mapboxMap, it)
            // Icons may overlap and ignore placement, so every store marker stays drawn in crowded
            // areas. Text overlap is off, so labels that collide can be hidden.
            mapStore.symbolManager?.iconAllowOverlap = true
            mapStore.symbolManager?.textAllowOverlap = false
            mapStore.symbolManager?.iconIgnorePlacement = true

            // Each tap goes through onSymbolClick, which reads the listener at tap time, so a
            // later setClickListener call still takes effect.
            mapStore.symbolManager?.addClickListener(OnSymbolClickListener { symbol ->
                onSymbolClick(mapStore, symbol)
            })
            it.addSource(GeoJsonSource(mapStore.debugSourceId))
            // The circle radius is SlUtils.pxToDp applied to half of SlUtils.getScreenWidth; the
            // circle is red at 0.7 opacity.
            val debugLayer = CircleLayer(mapStore.debugLayerId, mapStore.debugSourceId).withProperties(
                PropertyFactory.circleRadius(
                    SlUtils.pxToDp(
                        SlUtils.getScreenWidth(mapStore.mapView.context) / 2,
                        mapStore.mapView.context
                    ).toFloat()
                ),
                PropertyFactory.circleOpacity(0.7f),
                PropertyFactory.circleColor(Color.RED)
            )
            it.addLayer(debugLayer)
        }

        private fun centerToPosition(position: CameraPosition, mapbox: MapboxMap) {
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(position)
            mapbox.animateCamera(cameraUpdate, 2000)
        }

        private fun updateMapStyle(callback: MapReadyCallback, mapbox: MapboxMap) {
            // Each call adds another listener, so calling setMapStyle twice makes both callbacks
            // fire at the end of every move.
            mapbox.addOnMoveListener(
                MapMoveListener(
                    callback,
                    mapbox
                )
            )
        }

        private fun fitCameraToCoordinates(
            coordinates: List<LatLng>,
            padding: MapController.MarkerSize,
            mapStore: MapboxStoreMap,
            mapboxMap: MapboxMap
        ) {
            // Two or more points are framed together, with padding.value as the bounds padding. A
            // single point is centred at defaultZoom instead, since bounds around one point have
            // no extent. Callers must pass at least one coordinate, because first() throws on an
            // empty list.
            if (coordinates.size > 1) {
                val updatedPadding = padding.value
                val bounds =
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds
                            .Builder()
                            .includes(coordinates)
                            .build(),
                        updatedPadding
                    )

                mapboxMap.animateCamera(
                    bounds,
                    mapStore.animationDurationMs
                )
            } else {
                val position = CameraPosition
                    .Builder()
                    .target(coordinates.first())
                    .zoom(mapStore.getZoom())
                    .build()
                mapboxMap
                    .animateCamera(
                        CameraUpdateFactory.newCameraPosition(position),
                        mapStore.animationDurationMs
                    )
            }
        }
    }

    fun getListener(): MapController.StringCallback? {
        return storeListener
    }

    fun getZoom() = defaultZoom

    /**
     * The !! relies on showStoreSymbols having skipped stores with a null latitude or longitude.
     * Out-of-range coordinates return without adding a symbol.
     */
    private fun addStoreSymbol(element: StoreElement, label: String) {
        val latitude = element.latitude!!
        val longitude = element.longitude!!
        if (!isValidCoordinate(latitude, longitude)) return

        val symbolOption = SymbolOptions()
            .withLatLng(LatLng(latitude, longitude))
            .withIconImage("marker-icon-id")
            .withIconSize(1.9f)
            .withTextColor("#fff")
            .withTextSize(12f)
            .withTextAnchor("bottom")
            .withDraggable(false)
        // The label and data are set after create and then pushed with update, so the stored
        // symbol carries both.
        val symbol = symbolManager?.create(symbolOption)
        symbol?.textField = label
        // Stored as a string property, which onSymbolClick reads back with asString.
        val json = JsonObject().apply { addProperty("store_id", "${element.jdacode}") }
        symbol?.data = json
        symbolManager?.update(symbol)
    }

    private fun isValidCoordinate(latitude: Double?, longitude: Double?): Boolean {
        // Both ranges are inclusive: latitude 90.0 passes, 90.5 fails, and longitude -180.0
        // passes.
        val isValidLatitude = latitude != null && latitude in -90.0..90.0
        val isValidLongitude = longitude != null && longitude in -180.0..180.0
        return isValidLatitude && isValidLongitude
    }

    private fun clearSymbols() {
        symbolManager?.deleteAll()
    }

    /**
     * Existing symbols are removed first, so each call replaces the whole set. A store is skipped
     * only when its coordinates equal the previous store that was added. The counter advances
     * whenever addStoreSymbol is called, even if that call then drops the point. For example,
     * stores at A, A, B, A produce labels from counters 1, 2 and 3: the second A is skipped, and
     * the last A is marked again.
     */
    private fun showStoreSymbols(stores: List<StoresQuery.Store>) {
        clearSymbols()
        var lastLatitude: Double? = null
        var lastLongitude: Double? = null
        var counter = 1

        stores.forEach { store ->
            val element = store.storeElement
            if (element.latitude == null || element.longitude == null) return@forEach
            if (element.latitude != lastLatitude ||
                element.longitude != lastLongitude
            ) {
                lastLatitude = element.latitude
                lastLongitude = element.longitude
                addStoreSymbol(element, SlUtils.formatTwoDigits(counter))
                counter += 1
            }
        }
        // Pushes all newly created symbols to the map source in one step after the loop.
        symbolManager?.updateSource()
    }

    override fun setMarkers(items: List<StoresQuery.Store>) {
        showStoreSymbols(items)
    }

    override fun setCenter(latitude: Double?, longitude: Double?) {
        mapView.getMapAsync { mapbox ->
            updateCurrentPosition(latitude, longitude, this, mapbox)
        }
    }

    /**
     * Registers a move listener that passes the map to callback after each pan gesture ends.
     */
    override fun setMapStyle(callback: MapReadyCallback) {
        mapView.getMapAsync { mapbox ->
            updateMapStyle(callback, mapbox)
        }
    }

    override fun clearMap() {
        clearSymbols()
    }

    /**
     * Runs setupMap, which loads the style and creates the SymbolManager. It must run before
     * setMarkers for any symbol to appear.
     */
    override fun zoomToFit() {
        mapView.getMapAsync { mapboxMap ->
            setupMap(this, mapboxMap)
        }
    }

    override fun centerCameraOnCoordinates(latitude: Double, longitude: Double, zoomOut: Boolean) {
        val zoom = getZoom()
        // With zoomOut the camera goes to zoom 4.0; otherwise it uses defaultZoom 8.0, animated
        // over 2000 ms.
        val calculatedZoom = if (zoomOut) 4.0 else zoom
        val position = CameraPosition
            .Builder()
            .target(LatLng(latitude, longitude))
            .zoom(calculatedZoom)
            .build()
        mapView.getMapAsync { mapbox ->
            centerToPosition(position, mapbox)
        }
    }

    override fun showMarkers(coordinatesList: List<LatLng>, padding: MapController.MarkerSize) {
        mapView.getMapAsync { mapboxMap ->
            fitCameraToCoordinates(
                coordinatesList,
                padding,
                this,
                mapboxMap
            )
        }
    }

    /**
     * A null listener turns symbol taps into no-ops, since onSymbolClick calls onSelect through a
     * safe call.
     */
    override fun setClickListener(listener: MapController.StringCallback?) {
        storeListener = listener
    }

    /**
     * The host must forward each lifecycle event here so the MapView can manage its rendering and
     * resources.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
    }
}
