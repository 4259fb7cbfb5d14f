/*
 * Binds the composer's center overlap content: two guidelines, a waveform view, a timer and a
 * slider label, and playback, stop, delete and complete images. Unlike the single-root items,
 * inflate adds the layout's children straight into a required parent and binds the parent. As a
 * result, the binding's root is the parent view. bind resolves all nine views in a fixed order and
 * throws with the first missing id's resource name if any lookup fails.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.WaveformView;

public final class MessageComposerCenterOverlapContentBinding implements ViewBinding {

    /** The root view. */
    private final View rootView;

    public final Guideline horizontalGuideline;
    public final ImageView recordingComplete;
    public final ImageView recordingDelete;
    public final ImageView recordingPlayback;
    public final TextView recordingSlider;
    public final ImageView recordingStop;
    public final TextView recordingTimer;
    public final WaveformView recordingWaveform;
    public final Guideline verticalGuideline;

    private MessageComposerCenterOverlapContentBinding(
            View rootView,
            Guideline horizontalGuideline,
            ImageView recordingComplete,
            ImageView recordingDelete,
            ImageView recordingPlayback,
            TextView recordingSlider,
            ImageView recordingStop,
            TextView recordingTimer,
            WaveformView recordingWaveform,
            Guideline verticalGuideline
    ) {
        this.rootView = rootView;
        this.horizontalGuideline = horizontalGuideline;
        this.recordingComplete = recordingComplete;
        this.recordingDelete = recordingDelete;
        this.recordingPlayback = recordingPlayback;
        this.recordingSlider = recordingSlider;
        this.recordingStop = recordingStop;
        this.recordingTimer = recordingTimer;
        this.recordingWaveform = recordingWaveform;
        this.verticalGuideline = verticalGuideline;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MessageComposerCenterOverlapContentBinding bind(View rootView) {
        int id;
        // Each step records its id before searching, so a break leaves the missing view's id in
        // id. The order of steps decides which one is reported when several are absent.
        missingId: {
            id = R.id.horizontalGuideline;
            // Guidelines must be found like the other views; a missing guideline ends the bind
            // just as a missing button does.
            Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline == null) {
                break missingId;
            }

            id = R.id.recordingComplete;
            ImageView recordingComplete = ViewBindings.findChildViewById(rootView, id);
            if (recordingComplete == null) {
                break missingId;
            }

            id = R.id.recordingDelete;
            ImageView recordingDelete = ViewBindings.findChildViewById(rootView, id);
            if (recordingDelete == null) {
                break missingId;
            }

            id = R.id.recordingPlayback;
            ImageView recordingPlayback = ViewBindings.findChildViewById(rootView, id);
            if (recordingPlayback == null) {
                break missingId;
            }

            id = R.id.recordingSlider;
            TextView recordingSlider = ViewBindings.findChildViewById(rootView, id);
            if (recordingSlider == null) {
                break missingId;
            }

            id = R.id.recordingStop;
            ImageView recordingStop = ViewBindings.findChildViewById(rootView, id);
            if (recordingStop == null) {
                break missingId;
            }

            id = R.id.recordingTimer;
            TextView recordingTimer = ViewBindings.findChildViewById(rootView, id);
            if (recordingTimer == null) {
                break missingId;
            }

            id = R.id.recordingWaveform;
            // The generic lookup is cast to WaveformView on assignment. A view with this id but
            // another class throws ClassCastException instead of the missing-view error.
            WaveformView recordingWaveform = ViewBindings.findChildViewById(rootView, id);
            if (recordingWaveform == null) {
                break missingId;
            }

            id = R.id.verticalGuideline;
            Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            // Reached only when all nine lookups are non-null. The root is passed through as
            // given, without a cast.
            return new MessageComposerCenterOverlapContentBinding(
                    rootView,
                    horizontalGuideline,
                    recordingComplete,
                    recordingDelete,
                    recordingPlayback,
                    recordingSlider,
                    recordingStop,
                    recordingTimer,
                    recordingWaveform,
                    verticalGuideline
            );
        }
        // Example: if recordingStop is the first absent view, id holds R.id.recordingStop here,
        // and later missing views go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MessageComposerCenterOverlapContentBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent) {
        // A parent is required because the layout's views are placed directly into it; without one
        // there is nothing to attach to or bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent. The search that follows therefore runs over
        // parent's whole subtree, including views parent held before this call.
        inflater.inflate(R.layout.stream_ui_message_composer_default_center_overlap_content, parent);
        return MessageComposerCenterOverlapContentBinding.bind(parent);
    }
}
