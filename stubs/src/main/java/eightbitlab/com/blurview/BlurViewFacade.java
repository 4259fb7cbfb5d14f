// Stand-in for eightbitlab.com.blurview.BlurViewFacade of the BlurView library (com.eightbitlab:blurview 1.6.x),
// which Maven Central does not serve: what BlurView.setupWith returns, to tune the blur.
package eightbitlab.com.blurview;

public interface BlurViewFacade {

    /** Sets the blur radius, in pixels of the downscaled snapshot, and redraws the view. */
    BlurViewFacade setBlurRadius(float radius);
}
