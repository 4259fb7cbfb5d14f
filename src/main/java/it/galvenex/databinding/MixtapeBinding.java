/*
 * Binds the mixtape screen layout. inflate builds the view tree and passes its root to bind, which
 * resolves the sliding panel, list, labels, toolbar and other children by id in a fixed order. The
 * busy indicator and the toolbar are wrapped in nested bindings, and the root itself is also
 * stored as the content field. bind either returns a binding whose fields are all set or throws
 * naming the first id that had no view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.galvenex.R;

public final class MixtapeBinding implements ViewBinding {

    /**
     * Returned by getRoot; it refers to the same object as the public content field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBusyBinding appBusy;

    @NonNull
    public final Button listenButton;

    /**
     * Not looked up by id but cast from rootView, so it always matches getRoot.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout dragLayout;

    @NonNull
    public final View handleView;

    @NonNull
    public final ConstraintLayout labelsContainer;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SlidingUpPanelLayout slidingPanel;

    @NonNull
    public final ImageView splash;

    @NonNull
    public final TextView title;

    /**
     * Holds the StoreToolbarBinding built from the toolbar view, not the view itself.
     */
    @NonNull
    public final StoreToolbarBinding toolbar;

    @NonNull
    public final TextView totalElements;

    /**
     * Private, so every instance comes from bind with its nested bindings already built.
     */
    private MixtapeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBusyBinding appBusy,
            @NonNull Button listenButton, @NonNull ConstraintLayout content,
            @NonNull ConstraintLayout dragLayout, @NonNull View handleView,
            @NonNull ConstraintLayout labelsContainer, @NonNull ConstraintLayout mainContent,
            @NonNull RecyclerView recyclerView, @NonNull SlidingUpPanelLayout slidingPanel,
            @NonNull ImageView splash, @NonNull TextView title, @NonNull StoreToolbarBinding toolbar,
            @NonNull TextView totalElements) {
        this.rootView = rootView;
        this.appBusy = appBusy;
        this.listenButton = listenButton;
        this.content = content;
        this.dragLayout = dragLayout;
        this.handleView = handleView;
        this.labelsContainer = labelsContainer;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.slidingPanel = slidingPanel;
        this.splash = splash;
        this.title = title;
        this.toolbar = toolbar;
        this.totalElements = totalElements;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MixtapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only to derive layout params; attachToRoot is false so attaching follows
        // the attachToParent flag below.
        View root = inflater.inflate(R.layout.fragment_mixtape, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MixtapeBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failing id survives the break and can be named in
        // the exception.
        int id;
        missingId:
        {
            // Lookups run in declaration order and each null breaks out at once, so later ids go
            // unchecked when an earlier one is missing.
            id = R.id.app_busy;
            View appBusy = ViewBindings.findChildViewById(rootView, id);
            if (appBusy == null) {
                break missingId;
            }
            // Wrapped in AppBusyBinding, a distinct class from AppBusyFrameBinding. The two types are
            // not assignable to each other.
            AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

            id = R.id.btn_listen_to_mixtape;
            Button listenButton = ViewBindings.findChildViewById(rootView, id);
            if (listenButton == null) {
                break missingId;
            }

            // The root layout itself is also exposed as a field.
            ConstraintLayout content = (ConstraintLayout) rootView;

            // The rootView cast taken just above for content needs no null check, so the next
            // check is drag_layout.
            id = R.id.drag_layout;
            ConstraintLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
            if (dragLayout == null) {
                break missingId;
            }

            id = R.id.handle_view;
            View handleView = ViewBindings.findChildViewById(rootView, id);
            if (handleView == null) {
                break missingId;
            }

            id = R.id.labels_container;
            ConstraintLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
            if (labelsContainer == null) {
                break missingId;
            }

            id = R.id.main_content;
            ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.mixtape_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.mixtape_sliding_up_panel_layout;
            SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
            if (slidingPanel == null) {
                break missingId;
            }

            id = R.id.splash;
            ImageView splash = ViewBindings.findChildViewById(rootView, id);
            if (splash == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The id toolbar is looked up here, after title and before total_elements, so its
            // position decides which error appears when several views are missing.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wrapped at once, so a missing toolbar never reaches the wrap call.
            StoreToolbarBinding binding_toolbar = StoreToolbarBinding.bind(toolbar);

            id = R.id.total_elements;
            TextView totalElements = ViewBindings.findChildViewById(rootView, id);
            if (totalElements == null) {
                break missingId;
            }

            // Both content and the first argument come from the same rootView cast, so the private
            // root and the public content field refer to one view.
            return new MixtapeBinding((ConstraintLayout) rootView, binding_appBusy, listenButton,
                    content, dragLayout, handleView, labelsContainer, mainContent, recyclerView,
                    slidingPanel, splash, title, binding_toolbar, totalElements);
        }
        // For example, if splash is missing, id holds R.id.splash after the break, and the message
        // ends in id/splash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
