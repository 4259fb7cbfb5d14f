/*
 * Creates a new MediaRecorder on each call through the Context constructor, which Android provides
 * from API 31.
 */
package io.getstream.sdk.chat.audio.recording;

import android.content.Context;
import android.media.MediaRecorder;

public abstract class MediaRecorderFactory {
    public static MediaRecorder create(Context context) {
        return new MediaRecorder(context);
    }
}
