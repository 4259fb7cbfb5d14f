// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.SymbolManager of the Mapbox annotation plugin
// (mapbox-android-plugin-annotation-v9), which needs the Maps SDK's native code; see maps/MapView.
// Keeps the symbols it creates and draws them over the map: the icon (a style image) centred on the
// point and the label placed by its anchor. Without icon/text "allow overlap" an icon or label that
// would cover one already placed is left out; with "ignore placement" an icon doesn't keep others out.
// A tap on an icon goes to the click listeners.
package com.mapbox.mapboxsdk.plugins.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

public class SymbolManager implements MapView.Overlay {

    private final MapView mapView;
    private final Style style;
    private final List<Symbol> symbols = new ArrayList<>();
    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private final List<RectF> iconBounds = new ArrayList<>();
    private final List<Symbol> drawnSymbols = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Boolean iconAllowOverlap = false;
    private Boolean textAllowOverlap = false;
    private Boolean iconIgnorePlacement = false;

    /**
     * The mapboxMap argument is ignored in this stub, unlike the plugin, whose manager uses the
     * map to add its own source and layer and to receive clicks. Here the manager only adds itself
     * as an overlay on the view and is drawn by it.
     */
    public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style) {
        this.mapView = mapView;
        this.style = style;
        mapView.addOverlay(this);
    }

    public Boolean getIconAllowOverlap() {
        return iconAllowOverlap;
    }

    public void setIconAllowOverlap(Boolean value) {
        iconAllowOverlap = value;
        mapView.invalidate();
    }

    public Boolean getTextAllowOverlap() {
        return textAllowOverlap;
    }

    public void setTextAllowOverlap(Boolean value) {
        textAllowOverlap = value;
        mapView.invalidate();
    }

    public Boolean getIconIgnorePlacement() {
        return iconIgnorePlacement;
    }

    public void setIconIgnorePlacement(Boolean value) {
        iconIgnorePlacement = value;
        mapView.invalidate();
    }

    public void addClickListener(OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }

    public Symbol create(SymbolOptions options) {
        Symbol symbol = new Symbol(options);
        symbols.add(symbol);
        mapView.invalidate();
        return symbol;
    }

    /** Shows the symbol's changes (label, data). */
    public void update(Symbol symbol) {
        // The symbol argument is ignored in this stub: draw reads each symbol's live fields, so a
        // change such as setTextField shows on any later redraw. In the plugin, a change shows
        // only after update pushes it to the manager's source.
        mapView.invalidate();
    }

    /** Shows every change made to the symbols. */
    public void updateSource() {
        mapView.invalidate();
    }

    public void deleteAll() {
        symbols.clear();
        mapView.invalidate();
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        float density = mapView.getResources().getDisplayMetrics().density;
        List<RectF> placed = new ArrayList<>();
        iconBounds.clear();
        drawnSymbols.clear();
        for (Symbol symbol : symbols) {
            if (symbol.options.latLng == null) continue;
            PointF point = projection.toScreenLocation(symbol.options.latLng);
            Drawable icon = symbol.options.iconImage != null ? style.getImage(symbol.options.iconImage) : null;
            if (icon != null) {
                float scale = symbol.options.iconSize != null ? symbol.options.iconSize : 1f;
                float w = icon.getIntrinsicWidth() * scale, h = icon.getIntrinsicHeight() * scale;
                RectF rect = new RectF(point.x - w / 2, point.y - h / 2, point.x + w / 2, point.y + h / 2);
                if (iconAllowOverlap || !overlaps(placed, rect)) {
                    icon.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                    icon.draw(canvas);
                    iconBounds.add(rect);
                    drawnSymbols.add(symbol);
                    if (!iconIgnorePlacement) placed.add(rect);
                }
            }
            String text = symbol.getTextField();
            if (text != null && !text.isEmpty()) {
                textPaint.setTextSize((symbol.options.textSize != null ? symbol.options.textSize : 16f) * density);
                textPaint.setColor(parseColor(symbol.options.textColor));
                Rect textSize = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), textSize);
                RectF rect = anchored(point, textSize.width(), textSize.height(), symbol.options.textAnchor);
                if (textAllowOverlap || !overlaps(placed, rect)) {
                    canvas.drawText(text, rect.left, rect.bottom, textPaint);
                    placed.add(rect);
                }
            }
        }
    }

    @Override
    public boolean onTap(PointF point) {
        for (int i = drawnSymbols.size() - 1; i >= 0; i--) {
            if (iconBounds.get(i).contains(point.x, point.y)) {
                Symbol symbol = drawnSymbols.get(i);
                for (OnSymbolClickListener listener : new ArrayList<>(clickListeners)) {
                    if (listener.onAnnotationClick(symbol)) return true;
                }
                return false;
            }
        }
        return false;
    }

    private static boolean overlaps(List<RectF> placed, RectF rect) {
        for (RectF other : placed) {
            if (RectF.intersects(other, rect)) return true;
        }
        return false;
    }

    private static RectF anchored(PointF point, float width, float height, String anchor) {
        float left = point.x - width / 2, top = point.y - height / 2;
        if ("bottom".equals(anchor)) top = point.y - height;
        else if ("top".equals(anchor)) top = point.y;
        else if ("left".equals(anchor)) left = point.x;
        else if ("right".equals(anchor)) left = point.x - width;
        return new RectF(left, top, left + width, top + height);
    }

    /** CSS hex colours, including the short "#rgb" form. */
    private static int parseColor(String color) {
        if (color == null) return Color.BLACK;
        if (color.length() == 4 && color.charAt(0) == '#') {
            color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2)
                    + color.charAt(3) + color.charAt(3);
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }
}
