/*
 * Binds a scanning status panel whose root is a LinearLayoutCompat holding an image, a title, a
 * subtitle and a cancel control, all of AppCompat widget types. inflate creates the root under an
 * optional parent and forwards it to bind. bind looks up four ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ScanningStatusViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * An AppCompatTextView found under the cancelButton id; this class attaches no listener to it.
     */
    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final AppCompatImageView scanningImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    private ScanningStatusViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView cancelButton,
            @NonNull AppCompatImageView scanningImage, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.scanningImage = scanningImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanningStatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scanning_status_view, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanningStatusViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancelButton;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.scanningImage;
            AppCompatImageView scanningImage = ViewBindings.findChildViewById(rootView, id);
            if (scanningImage == null) {
                break missingId;
            }

            // subtitleText and titleText come from the short ids subtitle and title, so an error
            // here reports those bare names.
            id = R.id.subtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayoutCompat, for
            // example when bind receives a view from a different layout.
            return new ScanningStatusViewBinding((LinearLayoutCompat) rootView, cancelButton, scanningImage,
                    subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
