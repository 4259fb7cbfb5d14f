// Stand-in for eightbitlab.com.blurview.BlurView of the BlurView library (com.eightbitlab:blurview 1.6.x),
// which Maven Central does not serve. A FrameLayout that draws, behind its children, a blurred copy of
// what the root view given to setupWith shows under it: the root is drawn into a downscaled bitmap
// (this view skips itself there), the bitmap is box-blurred and drawn back scaled up.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    /** The snapshot is taken at 1/SCALE of the view size; the radius applies to that bitmap. */
    private static final float SCALE = 8f;
    private static final float DEFAULT_RADIUS = 16f;
    private static final int MAX_RADIUS = 25;

    private ViewGroup root;
    private float blurRadius = DEFAULT_RADIUS;
    private Bitmap snapshot;
    private Canvas snapshotCanvas;
    private boolean takingSnapshot;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private final BlurViewFacade facade = new BlurViewFacade() {
        @Override
        public BlurViewFacade setBlurRadius(float radius) {
            blurRadius = radius;
            invalidate();
            return this;
        }
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Blurs what rootView draws behind this view; a null root leaves the background clear. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        root = rootView;
        invalidate();
        return facade;
    }

    @Override
    public void draw(Canvas canvas) {
        // While the root is drawn into the snapshot, this view (and its children) stay out of it.
        if (takingSnapshot) return;
        if (root != null && getWidth() > 0 && getHeight() > 0 && blurRadius > 0f) {
            drawBlurredBackground(canvas);
        }
        super.draw(canvas);
    }

    private void drawBlurredBackground(Canvas canvas) {
        int width = (int) Math.ceil(getWidth() / SCALE);
        int height = (int) Math.ceil(getHeight() / SCALE);
        if (snapshot == null || snapshot.getWidth() != width || snapshot.getHeight() != height) {
            snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            snapshotCanvas = new Canvas(snapshot);
        }
        snapshot.eraseColor(Color.TRANSPARENT);

        root.getLocationInWindow(rootLocation);
        getLocationInWindow(ownLocation);
        snapshotCanvas.save();
        snapshotCanvas.scale(1f / SCALE, 1f / SCALE);
        snapshotCanvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        takingSnapshot = true;
        try {
            root.draw(snapshotCanvas);
        } finally {
            takingSnapshot = false;
            snapshotCanvas.restore();
        }

        int radius = Math.min(MAX_RADIUS, Math.max(1, Math.round(blurRadius)));
        int[] pixels = new int[width * height];
        snapshot.getPixels(pixels, 0, width, 0, 0, width, height);
        // Two box passes each way come close to a gaussian blur.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, width, height, radius, true);
            boxBlur(pixels, width, height, radius, false);
        }
        snapshot.setPixels(pixels, 0, width, 0, 0, width, height);

        canvas.save();
        canvas.scale(SCALE, SCALE);
        canvas.drawBitmap(snapshot, 0f, 0f, paint);
        canvas.restore();
    }

    /** One running-sum box blur along rows (horizontal) or columns, clamping at the edges. */
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int[] line = new int[length];
        int window = 2 * radius + 1;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = line[Math.min(length - 1, Math.max(0, i))];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                int out = (int) (a / window) << 24 | (int) (r / window) << 16 | (int) (g / window) << 8 | (int) (b / window);
                pixels[horizontal ? l * width + i : i * width + l] = out;
                int leaving = line[Math.max(0, i - radius)];
                int entering = line[Math.min(length - 1, i + radius + 1)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (snapshot != null) {
            snapshot.recycle();
            snapshot = null;
            snapshotCanvas = null;
        }
    }
}
