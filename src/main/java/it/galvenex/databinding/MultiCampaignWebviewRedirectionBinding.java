/*
 * Binds a layout holding one button, web_view_redirection, under a ConstraintLayout root. inflate
 * creates the root and attaches it to the parent only when asked. bind checks for the button and
 * throws a NullPointerException with the button's resource name if it is missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class MultiCampaignWebviewRedirectionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button webViewRedirection;

    private MultiCampaignWebviewRedirectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button webViewRedirection) {
        this.rootView = rootView;
        this.webViewRedirection = webViewRedirection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiCampaignWebviewRedirectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_multi_campaign_webview_redicretion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiCampaignWebviewRedirectionBinding bind(@NonNull View rootView) {
        // With a single view, the check and the throw sit inline instead of in a labelled block,
        // and the cast below throws ClassCastException if the root is not a ConstraintLayout.
        int id = R.id.web_view_redirection;
        Button webViewRedirection = ViewBindings.findChildViewById(rootView, id);
        if (webViewRedirection == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new MultiCampaignWebviewRedirectionBinding((ConstraintLayout) rootView, webViewRedirection);
    }
}
