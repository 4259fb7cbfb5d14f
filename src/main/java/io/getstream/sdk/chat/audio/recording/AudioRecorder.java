/*
 * Describes an audio recorder that reports events through separate listener callbacks and returns
 * a Result from starting and from stopping. Callers register the listeners they need with the
 * setters, start recording into a file path with a maximum duration and an amplitude-updates flag,
 * and later call stopRecording and release. The nested defaults helper lets callers omit the last
 * two start arguments.
 */
package io.getstream.sdk.chat.audio.recording;

public interface AudioRecorder {
    void setProgressListener(ProgressListener progressListener);

    void setDurationListener(DurationListener durationListener);

    void setCompletionListener(CompletionListener completionListener);

    void setErrorListener(ErrorListener errorListener);

    void setStopListener(StopListener stopListener);

    void setInfoListener(RecordingInfoListener infoListener);

    void setAmplitudeListener(AmplitudeListener amplitudeListener);

    io.getstream.result.Result startAudioRecording(String destinationFilePath, long maxDurationInSeconds, boolean enableAmplitudeUpdates);

    io.getstream.result.Result stopRecording();

    void release();

    abstract class AudioRecorderDefaults {
        // Bits 2 and 4 of the mask mark the arguments left out, which then take their defaults.
        public static io.getstream.result.Result startAudioRecording$default(
                AudioRecorder audioRecorder,
                String destinationFilePath,
                long maxDurationInSeconds,
                boolean enableAmplitudeUpdates,
                int mask,
                Object marker
        ) {
            // Any non-null marker is rejected, so only a plain call with a null marker reaches the
            // implementation.
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: startAudioRecording"
                );
            } else {
                if ((mask & 2) != 0) {
                    // For example, a call giving only the path has mask 6, so it gets
                    // maxDurationInSeconds 100 and enableAmplitudeUpdates true.
                    maxDurationInSeconds = 100;
                }
                if ((mask & 4) != 0) {
                    enableAmplitudeUpdates = true;
                }
                // Forwards to the given instance's own startAudioRecording, so these defaults
                // apply to whatever implementation is passed in.
                return audioRecorder.startAudioRecording(destinationFilePath, maxDurationInSeconds, enableAmplitudeUpdates);
            }
        }
    }

    public interface DurationListener {
        void onDurationChanged(long duration);
    }

    public interface ProgressListener {
        void onProgress(AudioRecorder rec, int what, int extra);
    }

    public interface CompletionListener {
        void onCompleted();
    }

    public interface ErrorListener {
        void onError(AudioRecorder rec, int what, int extra);
    }

    public interface StopListener {
        void onStopped();
    }

    public interface RecordingInfoListener {
        void onRecordingInfo(RecordedMedia info);
    }

    public interface AmplitudeListener {
        void onAmplitude(int amplitude);
    }
}
