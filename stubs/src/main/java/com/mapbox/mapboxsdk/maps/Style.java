// Stand-in for com.mapbox.mapboxsdk.maps.Style of the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk:mapbox-android-sdk 9.x), whose map drawing needs native code that can't run here; the plain stand-in keeps the map's state in Java and draws it without tiles (see maps/MapView).
// A style holds the images, sources and layers added to it; the style URI's own content (map tiles
// and layers on the style server) is not loaded.
package com.mapbox.mapboxsdk.maps;

import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final MapView view;
    private final Map<String, Drawable> images = new HashMap<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();

    Style(MapView view) {
        this.view = view;
    }

    public void addImage(String name, Drawable image) {
        images.put(name, image);
        view.invalidate();
    }

    /** Used by MapView and SymbolManager to draw icons. */
    public Drawable getImage(String name) {
        return images.get(name);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
        view.invalidate();
    }

    /** The layers, bottom first. */
    public List<Layer> getLayers() {
        return Collections.unmodifiableList(new ArrayList<>(layers));
    }

    public void addLayer(Layer layer) {
        for (Layer existing : layers) {
            if (existing.getId().equals(layer.getId())) {
                throw new IllegalStateException("Layer " + layer.getId() + " already exists");
            }
        }
        layers.add(layer);
        view.invalidate();
    }

    public boolean removeLayer(Layer layer) {
        boolean removed = layers.remove(layer);
        view.invalidate();
        return removed;
    }

    public boolean removeLayer(String layerId) {
        for (Layer layer : layers) {
            if (layer.getId().equals(layerId)) {
                return removeLayer(layer);
            }
        }
        return false;
    }

    public boolean removeSource(String sourceId) {
        boolean removed = sources.remove(sourceId) != null;
        view.invalidate();
        return removed;
    }
}
