package com.sydalio.android;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.SurfaceView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Copies what a SurfaceView shows into a bitmap, which View.draw cannot do. Waits at most one
 * second; the bitmap stays unchanged when the copy fails.
 */
public class SurfaceCapturer {
    public void captureSurface(SurfaceView surfaceView, Bitmap target) {
        if (!surfaceView.getHolder().getSurface().isValid()) {
            return;
        }
        HandlerThread thread = new HandlerThread("SydalioSurfaceCapture");
        thread.start();
        final CountDownLatch done = new CountDownLatch(1);
        try {
            PixelCopy.request(surfaceView, target, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int result) {
                    done.countDown();
                }
            }, new Handler(thread.getLooper()));
            done.await(1, TimeUnit.SECONDS);
        } catch (Exception e) {
            Logger.debug("Surface capture failed %s", e);
        } finally {
            thread.quitSafely();
        }
    }
}
