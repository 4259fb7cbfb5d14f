/*
 * Binds the layout_love_wall_loaded_pic_item view tree, whose only required child is the loadedPic
 * ImageView. inflate builds the tree and hands its root to bind. bind returns a binding or throws
 * NullPointerException when loaded_pic cannot be found.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LoveWallLoadedPicItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView loadedPic;

    private LoveWallLoadedPicItemBinding(@NonNull ConstraintLayout rootView,
          @NonNull ImageView loadedPic) {
        this.rootView = rootView;
        this.loadedPic = loadedPic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoveWallLoadedPicItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here; attaching is done separately, and a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_love_wall_loaded_pic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoveWallLoadedPicItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        // With a single lookup, leaving this block always means loaded_pic was not found.
        missingId: {
            id = R.id.loaded_pic;
            ImageView loadedPic = ViewBindings.findChildViewById(rootView, id);
            if (loadedPic == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // the ImageView was found.
            return new LoveWallLoadedPicItemBinding((ConstraintLayout) rootView, loadedPic);
        }
        // The thrown message carries the resource name of loaded_pic, the one id that can fail
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
