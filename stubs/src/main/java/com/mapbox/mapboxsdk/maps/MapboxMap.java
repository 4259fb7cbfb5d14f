// Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap of the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk:mapbox-android-sdk 9.x), whose map drawing needs native code that can't run here; the plain stand-in keeps the map's state in Java and draws it without tiles (see maps/MapView).
// Holds the camera and the style; camera moves take effect at once (no animation frames).
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapboxMap {

    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    private final MapView view;
    private final UiSettings uiSettings;
    private final Projection projection;
    private final List<OnMoveListener> moveListeners = new ArrayList<>();
    private final List<Style.OnStyleLoaded> styleWaiters = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);
    private Style style;
    private String styleUri;

    MapboxMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view);
        this.projection = new Projection(this, view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Starts a new, empty style for the URI; it reports loaded on the main thread, to this callback
     * and to every getStyle caller waiting for it.
     */
    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        final Style loading = new Style(view);
        style = null;
        styleUri = uri;
        main.post(() -> {
            if (styleUri == null || !styleUri.equals(uri)) return;  // replaced meanwhile
            style = loading;
            view.invalidate();
            List<Style.OnStyleLoaded> waiting = new ArrayList<>(styleWaiters);
            styleWaiters.clear();
            if (callback != null) callback.onStyleLoaded(loading);
            for (Style.OnStyleLoaded waiter : waiting) waiter.onStyleLoaded(loading);
        });
    }

    /** Hands over the loaded style, now or once it has loaded. */
    public void getStyle(Style.OnStyleLoaded callback) {
        if (style != null) {
            callback.onStyleLoaded(style);
        } else {
            styleWaiters.add(callback);
        }
    }

    /** Used by MapView to draw. */
    Style getLoadedStyle() {
        return style;
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update.getCameraPosition(this));
    }

    void moveCamera(CameraPosition position) {
        cameraPosition = position;
        view.onCameraChanged();
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    void notifyMove(int phase, MoveGestureDetector detector) {
        for (OnMoveListener listener : new ArrayList<>(moveListeners)) {
            if (phase < 0) listener.onMoveBegin(detector);
            else if (phase == 0) listener.onMove(detector);
            else listener.onMoveEnd(detector);
        }
    }

    void release() {
        moveListeners.clear();
        styleWaiters.clear();
        main.removeCallbacksAndMessages(null);
    }
}
