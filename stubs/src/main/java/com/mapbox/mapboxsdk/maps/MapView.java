// Stand-in for com.mapbox.mapboxsdk.maps.MapView of the Mapbox Maps SDK for Android
// (com.mapbox.mapboxsdk:mapbox-android-sdk 9.x), whose map drawing needs native code that can't run
// here. A plain view with a MapboxMap that holds the camera and style: it draws no tiles, only a
// plain background with what the app put on the map (symbol and circle layers over GeoJSON points,
// annotation symbols) placed by Web Mercator from the camera. One finger drags the map (reported to
// the move listeners), a tap goes to the annotations. The camera is kept across onSaveInstanceState
// / onCreate.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.android.gestures.StandardGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    public interface OnCameraIsChangingListener {
        void onCameraIsChanging();
    }

    /** Something drawn over the map that can take taps (used by the annotation plugin). */
    public interface Overlay {
        void draw(Canvas canvas, Projection projection);

        boolean onTap(PointF point);
    }

    private static final String STATE_LATITUDE = "mapbox_camera_latitude";
    private static final String STATE_LONGITUDE = "mapbox_camera_longitude";
    private static final String STATE_ZOOM = "mapbox_camera_zoom";

    private MapboxMap map;
    private final List<OnCameraIsChangingListener> cameraListeners = new ArrayList<>();
    private final List<Overlay> overlays = new ArrayList<>();
    private final AndroidGesturesManager gestures;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new MapboxMap(this);
        // Only a one-finger drag and a single tap are handled here; pinch zoom, double-tap zoom,
        // rotation, tilt and fling do nothing, unlike Mapbox, where each of them moves the camera.
        gestures = new AndroidGesturesManager(context, false);
        gestures.setMoveGestureListener(new MoveGestureDetector.OnMoveGestureListener() {
            @Override
            public boolean onMoveBegin(MoveGestureDetector detector) {
                if (map != null) map.notifyMove(-1, detector);
                return true;
            }

            @Override
            public boolean onMove(MoveGestureDetector detector, float distanceX, float distanceY) {
                if (map == null) return false;
                map.moveCamera(new CameraPosition(map.getProjection().targetMovedBy(distanceX, distanceY),
                        map.getCameraPosition().zoom));
                map.notifyMove(0, detector);
                return true;
            }

            @Override
            public void onMoveEnd(MoveGestureDetector detector, float velocityX, float velocityY) {
                if (map != null) map.notifyMove(1, detector);
            }
        });
        gestures.setStandardGestureListener(new StandardGestureDetector.SimpleStandardOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                PointF point = new PointF(event.getX(), event.getY());
                for (int i = overlays.size() - 1; i >= 0; i--) {
                    if (overlays.get(i).onTap(point)) return true;
                }
                return false;
            }
        });
    }

    /** Hands over the map on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // The callback comes on the next pass of the main thread, not after a style or renderer
        // has loaded as in Mapbox; it is skipped if onDestroy ran first.
        post(() -> {
            if (map != null) callback.onMapReady(map);
        });
    }

    public void addOnCameraIsChangingListener(OnCameraIsChangingListener listener) {
        cameraListeners.add(listener);
    }

    public void addOverlay(Overlay overlay) {
        overlays.add(overlay);
        invalidate();
    }

    void onCameraChanged() {
        for (OnCameraIsChangingListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraIsChanging();
        }
        invalidate();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM) && map != null) {
            map.moveCamera(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble(STATE_LATITUDE), savedInstanceState.getDouble(STATE_LONGITUDE)),
                    savedInstanceState.getDouble(STATE_ZOOM)));
        }
    }

    /**
     * Only the target and zoom are kept here, where Mapbox also keeps the bearing and tilt and the
     * UI settings.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (map == null) return;
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(STATE_LATITUDE, camera.target.getLatitude());
        outState.putDouble(STATE_LONGITUDE, camera.target.getLongitude());
        outState.putDouble(STATE_ZOOM, camera.zoom);
    }

    // There is no render thread or tile download to start or stop, so these have nothing to do.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    /** Lets go of the map and its listeners; the view draws nothing afterwards. */
    public void onDestroy() {
        if (map != null) map.release();
        map = null;
        cameraListeners.clear();
        overlays.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) return super.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The plain grey fill stands in for the map tiles that Mapbox draws.
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        if (map == null) return;
        Projection projection = map.getProjection();
        Style style = map.getLoadedStyle();
        float density = getResources().getDisplayMetrics().density;
        if (style != null) {
            for (Layer layer : style.getLayers()) {
                Source source = style.getSource(layer.getSourceId());
                if (!(source instanceof GeoJsonSource)) continue;
                for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                    if (!(feature.geometry() instanceof Point)) continue;
                    Point point = (Point) feature.geometry();
                    PointF at = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                    drawPoint(canvas, style, layer, at, density);
                }
            }
        }
        for (Overlay overlay : overlays) {
            overlay.draw(canvas, projection);
        }
        UiSettings ui = map.getUiSettings();
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(10 * density);
        // The logo and attribution are plain text here, where Mapbox shows a logo image and an
        // attribution button that opens a dialog when tapped.
        if (ui.isLogoEnabled()) {
            canvas.drawText("mapbox", 8 * density, getHeight() - 8 * density, paint);
        }
        if (ui.isAttributionEnabled()) {
            String attribution = "\u00a9 Mapbox \u00a9 OpenStreetMap";
            canvas.drawText(attribution, getWidth() - paint.measureText(attribution) - 8 * density,
                    getHeight() - 8 * density, paint);
        }
    }

    private void drawPoint(Canvas canvas, Style style, Layer layer, PointF at, float density) {
        // Only the icon-image and icon-size properties of a symbol layer, and the colour, opacity
        // and radius of a circle layer, are drawn; text, icon anchor and any other property are
        // ignored.
        if (layer instanceof SymbolLayer) {
            Drawable icon = style.getImage(layer.getProperty("icon-image", ""));
            if (icon == null) return;
            float scale = layer.getProperty("icon-size", 1f);
            int w = Math.round(icon.getIntrinsicWidth() * scale), h = Math.round(icon.getIntrinsicHeight() * scale);
            icon.setBounds(Math.round(at.x - w / 2f), Math.round(at.y - h / 2f),
                    Math.round(at.x + w / 2f), Math.round(at.y + h / 2f));
            icon.draw(canvas);
        } else if (layer instanceof CircleLayer) {
            paint.setColor(layer.getProperty("circle-color", Color.BLACK));
            paint.setAlpha(Math.round(255 * layer.getProperty("circle-opacity", 1f)));
            canvas.drawCircle(at.x, at.y, layer.getProperty("circle-radius", 5f) * density, paint);
            paint.setAlpha(255);
        }
    }
}
