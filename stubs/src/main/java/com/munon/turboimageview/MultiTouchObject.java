// Stand-in for com.munon.turboimageview.MultiTouchObject of the TurboImageView library
// (com.munon:turboimageview), which Maven Central does not serve: an object (picture) placed on a
// TurboImageView that the user moves, scales and rotates. The app only names the type.
package com.munon.turboimageview;

public abstract class MultiTouchObject {
}
