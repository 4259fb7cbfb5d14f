/*
 * Binds the layout_settings_store_locator_item view tree to a ConstraintLayout root and eight
 * required children. These are four TextViews for city, street, position and open state, a forward
 * ImageView, a divider View, a Guideline and a select Button. inflate builds the tree and hands
 * its root to bind. bind checks each id in a fixed order and returns a binding only if every
 * lookup succeeds; otherwise it throws NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SettingsStoreLocatorItemBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView myStoreChatTypeForwardView;

    @NonNull
    public final TextView settingsStoreLocatorItemCity;

    /**
     * Typed as a plain View, so any view class under settings_store_locator_item_divider satisfies
     * the lookup.
     */
    @NonNull
    public final View settingsStoreLocatorItemDivider;

    @NonNull
    public final TextView settingsStoreLocatorItemIsOpen;

    @NonNull
    public final TextView settingsStoreLocatorItemPosition;

    @NonNull
    public final TextView settingsStoreLocatorItemStreet;

    /**
     * A ConstraintLayout Guideline, which is a layout helper view. It is still looked up and
     * required like the visible children, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline settingsStoreLocatorStartInfo;

    /**
     * A plain Button, unlike the SlButton type used elsewhere; the view under
     * store_item_select_button must be a Button or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final Button storeItemSelectButton;

    private SettingsStoreLocatorItemBinding(@NonNull ConstraintLayout rootView,
          @NonNull ImageView myStoreChatTypeForwardView,
          @NonNull TextView settingsStoreLocatorItemCity,
          @NonNull View settingsStoreLocatorItemDivider,
          @NonNull TextView settingsStoreLocatorItemIsOpen,
          @NonNull TextView settingsStoreLocatorItemPosition,
          @NonNull TextView settingsStoreLocatorItemStreet,
          @NonNull Guideline settingsStoreLocatorStartInfo, @NonNull Button storeItemSelectButton) {
        this.rootView = rootView;
        this.myStoreChatTypeForwardView = myStoreChatTypeForwardView;
        this.settingsStoreLocatorItemCity = settingsStoreLocatorItemCity;
        this.settingsStoreLocatorItemDivider = settingsStoreLocatorItemDivider;
        this.settingsStoreLocatorItemIsOpen = settingsStoreLocatorItemIsOpen;
        this.settingsStoreLocatorItemPosition = settingsStoreLocatorItemPosition;
        this.settingsStoreLocatorItemStreet = settingsStoreLocatorItemStreet;
        this.settingsStoreLocatorStartInfo = settingsStoreLocatorStartInfo;
        this.storeItemSelectButton = storeItemSelectButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsStoreLocatorItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root the parent's layout
        // parameters and returns the root itself. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.layout_settings_store_locator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsStoreLocatorItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        // Eight lookups run in declaration order, from my_store_chat_type_forward_view to
        // store_item_select_button. If only the Guideline is missing, the first six lookups
        // succeed and the message names settings_store_locator_start_info.
        missingId: {
            id = R.id.my_store_chat_type_forward_view;
            ImageView myStoreChatTypeForwardView = ViewBindings.findChildViewById(rootView, id);
            if (myStoreChatTypeForwardView == null) {
                break missingId;
            }

            id = R.id.settings_store_locator_item_city;
            TextView settingsStoreLocatorItemCity = ViewBindings.findChildViewById(rootView, id);
            if (settingsStoreLocatorItemCity == null) {
                break missingId;
            }

            id = R.id.settings_store_locator_item_divider;
            View settingsStoreLocatorItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (settingsStoreLocatorItemDivider == null) {
                break missingId;
            }

            id = R.id.settings_store_locator_item_is_open;
            TextView settingsStoreLocatorItemIsOpen = ViewBindings.findChildViewById(rootView, id);
            if (settingsStoreLocatorItemIsOpen == null) {
                break missingId;
            }

            id = R.id.settings_store_locator_item_position;
            TextView settingsStoreLocatorItemPosition = ViewBindings.findChildViewById(rootView, id);
            if (settingsStoreLocatorItemPosition == null) {
                break missingId;
            }

            id = R.id.settings_store_locator_item_street;
            TextView settingsStoreLocatorItemStreet = ViewBindings.findChildViewById(rootView, id);
            if (settingsStoreLocatorItemStreet == null) {
                break missingId;
            }

            id = R.id.settings_store_locator_start_info;
            // findChildViewById returns the view found under the id typed as Guideline; a view of
            // another type there throws ClassCastException instead of the missing-view message.
            Guideline settingsStoreLocatorStartInfo = ViewBindings.findChildViewById(rootView, id);
            if (settingsStoreLocatorStartInfo == null) {
                break missingId;
            }

            id = R.id.store_item_select_button;
            Button storeItemSelectButton = ViewBindings.findChildViewById(rootView, id);
            if (storeItemSelectButton == null) {
                break missingId;
            }

            // The root is cast last, after all eight children were found, so a root of another
            // type fails only at this point.
            return new SettingsStoreLocatorItemBinding((ConstraintLayout) rootView,
                myStoreChatTypeForwardView, settingsStoreLocatorItemCity,
                settingsStoreLocatorItemDivider, settingsStoreLocatorItemIsOpen,
                settingsStoreLocatorItemPosition, settingsStoreLocatorItemStreet,
                settingsStoreLocatorStartInfo, storeItemSelectButton);
        }
        // Only the id stored by the failing step is reported, because the ids after it were never
        // tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
