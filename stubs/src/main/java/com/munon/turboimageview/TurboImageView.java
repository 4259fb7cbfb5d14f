// Stand-in for com.munon.turboimageview.TurboImageView of the TurboImageView library
// (com.munon:turboimageview), which Maven Central does not serve: a canvas that holds pictures the
// user moves. The app adds no objects to it; it keeps the selection settings the app gives and
// reports touches on the empty canvas to the listener.
package com.munon.turboimageview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TurboImageView extends View {

    private int objectSelectedBorderColor = Color.BLACK;
    private boolean selectOnObjectAdded = true;
    private TurboImageViewListener listener;

    public TurboImageView(Context context) {
        this(context, null);
    }

    public TurboImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colour of the frame drawn around the selected object. */
    public void setObjectSelectedBorderColor(int color) {
        objectSelectedBorderColor = color;
        invalidate();
    }

    /** Whether an object becomes selected as soon as it is added. */
    public void setSelectOnObjectAdded(boolean selectOnObjectAdded) {
        this.selectOnObjectAdded = selectOnObjectAdded;
    }

    public void setListener(TurboImageViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No object lies on the canvas, so every touch lands on the canvas itself.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (listener != null) listener.onCanvasTouched();
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
