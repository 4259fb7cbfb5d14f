/*
 * Declares what a store map view must offer: centering the camera, placing store or coordinate
 * markers, a marker click callback, loading a style, fitting all markers and clearing the map. The
 * lifecycle methods mirror the host activity's callbacks and take its Bundle state where one
 * exists. MarkerSize fixes the two marker sizes, and MapControllerDefaults supplies the default
 * for the animation flag.
 */
package it.galvenex.sl.helpers.mapstore;

import android.os.Bundle;

import com.mapbox.mapboxsdk.geometry.LatLng;
import it.galvenex.sl.query.StoresQuery;

import java.util.List;

public interface MapController {
    void centerCameraOnCoordinates(double lat, double lng, boolean useAnimation);
    void setCenter(Double lat, Double lng);
    void setMarkers(List<StoresQuery.Store> listStorePoint);
    void setClickListener(StringCallback listenerMarkerClick);
    void showMarkers(List<LatLng> listStorePoint, MarkerSize markerSize);
    void setMapStyle(MapboxStoreMap.MapReadyCallback onMapReadyCallback);
    void zoomToFit();
    void clearMap();
    void onCreate(Bundle savedInstanceState);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onLowMemory();
    void onSaveInstanceState(Bundle outState);
    void onDestroy();

    /**
     * Each size carries an integer, 200 or 300, read through getValue.
     */
    public enum MarkerSize {
        STANDARD (200),
        LARGE(300);
        MarkerSize(int markerSizeValue) {
            this.value = markerSizeValue;
        }
        private final int value;
        public final int getValue() {
            return value;
        }
    }

    public static abstract class MapControllerDefaults {
        /**
         * Bit 4 of mask marks the third argument as omitted, which forces useAnimation to false;
         * for example, mask 4 with useAnimation true still calls centerCameraOnCoordinates(lat,
         * lng, false). A non-null thiz means a super call and is rejected with an exception.
         */
        public static void centerCameraOnCoordinatesDefault(MapController $this, double lat, double lng, boolean useAnimation, int mask, Object thiz) {
            if (thiz == null) {
                if ((mask & 4) != 0) {
                    useAnimation = false;
                }

                $this.centerCameraOnCoordinates(lat, lng, useAnimation);
            } else {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: centerCameraOnCoordinates");
            }
        }

    }

    /**
     * The callback passed to setClickListener; onSelect receives one string per call.
     */
    public interface StringCallback {
        void onSelect(String ISINCode);
    }
}
