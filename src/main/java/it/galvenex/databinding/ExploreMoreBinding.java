/*
 * Binds the layout_explore_more view tree to five typed fields: three TextViews, a RecyclerView
 * and a divider View. inflate builds the tree and passes its root to bind, and bind can also be
 * used on a root inflated elsewhere. bind looks up each id in a fixed order and throws
 * NullPointerException naming the first one absent, so a binding is returned only when every view
 * was found.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ExploreMoreBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast from the view passed to bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView exploreMoreDescription;

    /**
     * A separate required view from exploreMoreDescription; bind fails if this one is absent even
     * when the main description exists.
     */
    @NonNull
    public final TextView exploreMoreDescriptionFallback;

    @NonNull
    public final TextView exploreMoreLabel;

    @NonNull
    public final RecyclerView exploreMoreRecyclerView;

    @NonNull
    public final View selfArtistCollabMoreDividerBottom;

    private ExploreMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exploreMoreDescription, @NonNull TextView exploreMoreDescriptionFallback, @NonNull TextView exploreMoreLabel, @NonNull RecyclerView exploreMoreRecyclerView, @NonNull View selfArtistCollabMoreDividerBottom) {
        this.rootView = rootView;
        this.exploreMoreDescription = exploreMoreDescription;
        this.exploreMoreDescriptionFallback = exploreMoreDescriptionFallback;
        this.exploreMoreLabel = exploreMoreLabel;
        this.exploreMoreRecyclerView = exploreMoreRecyclerView;
        this.selfArtistCollabMoreDividerBottom = selfArtistCollabMoreDividerBottom;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploreMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout parameters
        // while returning the root itself. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_explore_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreMoreBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        // Lookups run in the order description, fallback, label, RecyclerView, divider. If only
        // the RecyclerView is missing, the three TextViews are found and the exception names
        // explore_more_recyclerview.
        missingId: {
            id = R.id.explore_more_description;
            TextView exploreMoreDescription = ViewBindings.findChildViewById(rootView, id);
            if (exploreMoreDescription == null) {
                break missingId;
            }

            id = R.id.explore_more_description_fallback;
            TextView exploreMoreDescriptionFallback = ViewBindings.findChildViewById(rootView, id);
            if (exploreMoreDescriptionFallback == null) {
                break missingId;
            }

            id = R.id.explore_more_label;
            TextView exploreMoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (exploreMoreLabel == null) {
                break missingId;
            }

            id = R.id.explore_more_recyclerview;
            RecyclerView exploreMoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (exploreMoreRecyclerView == null) {
                break missingId;
            }

            id = R.id.self_artist_collab_more_divider_bottom;
            View selfArtistCollabMoreDividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (selfArtistCollabMoreDividerBottom == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root that is not a
            // ConstraintLayout surfaces as ClassCastException only when all five children were
            // found.
            return new ExploreMoreBinding((ConstraintLayout) rootView, exploreMoreDescription,
                    exploreMoreDescriptionFallback, exploreMoreLabel, exploreMoreRecyclerView,
                    selfArtistCollabMoreDividerBottom);
        }
        // getResourceName yields the package:type/entry form of the id, which makes the failing
        // view identifiable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
