// Stand-in for com.mapbox.mapboxsdk.maps.Projection of the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk:mapbox-android-sdk 9.x), whose map drawing needs native code that can't run here; the plain stand-in keeps the map's state in Java and draws it without tiles (see maps/MapView).
// Web Mercator: at zoom z the world is 512 * 2^z dp wide, and the camera target sits at the view's centre.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {

    private static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.05112878;
    private static final double MAX_ZOOM = 22;

    private final MapboxMap map;
    private final MapView view;

    Projection(MapboxMap map, MapView view) {
        this.map = map;
        this.view = view;
    }

    public VisibleRegion getVisibleRegion() {
        LatLng northWest = fromScreenLocation(new PointF(0, 0));
        LatLng southEast = fromScreenLocation(new PointF(view.getWidth(), view.getHeight()));
        return new VisibleRegion(new LatLngBounds(northWest.getLatitude(), southEast.getLongitude(),
                southEast.getLatitude(), northWest.getLongitude()));
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        return new PointF(
                (float) ((mercatorX(latLng.getLongitude()) - mercatorX(camera.target.getLongitude())) * size + view.getWidth() / 2.0),
                (float) ((mercatorY(latLng.getLatitude()) - mercatorY(camera.target.getLatitude())) * size + view.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double x = mercatorX(camera.target.getLongitude()) + (point.x - view.getWidth() / 2.0) / size;
        double y = mercatorY(camera.target.getLatitude()) + (point.y - view.getHeight() / 2.0) / size;
        return new LatLng(latitude(y), longitude(x));
    }

    /** The camera target after the content was dragged by (dx, dy) pixels the other way. */
    LatLng targetMovedBy(float dx, float dy) {
        return fromScreenLocation(new PointF(view.getWidth() / 2f + dx, view.getHeight() / 2f + dy));
    }

    /** Used by CameraUpdateFactory.newLatLngBounds. */
    public CameraPosition cameraForBounds(LatLngBounds bounds, int padding) {
        double west = mercatorX(bounds.getLonWest()), east = mercatorX(bounds.getLonEast());
        double north = mercatorY(bounds.getLatNorth()), south = mercatorY(bounds.getLatSouth());
        LatLng center = new LatLng(latitude((north + south) / 2), longitude((west + east) / 2));
        double width = view.getWidth() - 2.0 * padding;
        double height = view.getHeight() - 2.0 * padding;
        double zoom = map.getCameraPosition().zoom;
        if (width > 0 && height > 0 && (east > west || south > north)) {
            double scale = Math.min(east > west ? width / (east - west) : Double.MAX_VALUE,
                    south > north ? height / (south - north) : Double.MAX_VALUE);
            zoom = Math.log(scale / (TILE_SIZE * density())) / Math.log(2);
        }
        return new CameraPosition(center, Math.max(0, Math.min(MAX_ZOOM, zoom)));
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /** World width in pixels at this zoom. */
    private double worldSize(double zoom) {
        return TILE_SIZE * density() * Math.pow(2, zoom);
    }

    /** 0 at 180°W to 1 at 180°E. */
    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0 at the north edge to 1 at the south edge. */
    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
    }

    private static double longitude(double x) {
        return x * 360 - 180;
    }

    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
