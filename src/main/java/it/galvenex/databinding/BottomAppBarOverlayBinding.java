/*
 * Wraps an already inflated bottom app bar overlay whose root is a FrameLayout and holds direct
 * references to six of its views, so callers read fields instead of searching the tree again. The
 * constructor is private, so bind is the only way this class builds an instance. bind looks up
 * each child id in a fixed order and either hands every view to the constructor or throws, so a
 * built binding never holds a null view.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class BottomAppBarOverlayBinding implements ViewBinding {
   /**
    * The view given to bind, cast to FrameLayout. It is the same object as the container field,
    * and getRoot returns it.
    */
   @androidx.annotation.NonNull
   private final FrameLayout rootView;

   @androidx.annotation.NonNull
   public final CoordinatorLayout bottomAppBarLayout;

   @androidx.annotation.NonNull
   public final FrameLayout container;

   @androidx.annotation.NonNull
   public final TextView layoutType;

   @androidx.annotation.NonNull
   public final ImageButton moreButton;

   @androidx.annotation.NonNull
   public final Toolbar toolbar;

   @androidx.annotation.NonNull
   public final TextView viewDetails;

   private BottomAppBarOverlayBinding(@androidx.annotation.NonNull FrameLayout rootView,
       @androidx.annotation.NonNull CoordinatorLayout bottomAppBarLayout,
       @androidx.annotation.NonNull FrameLayout container,
       @androidx.annotation.NonNull TextView layoutType,
       @androidx.annotation.NonNull ImageButton moreButton,
       @androidx.annotation.NonNull Toolbar toolbar, @androidx.annotation.NonNull TextView viewDetails) {
     this.rootView = rootView;
     this.bottomAppBarLayout = bottomAppBarLayout;
     this.container = container;
     this.layoutType = layoutType;
     this.moreButton = moreButton;
     this.toolbar = toolbar;
     this.viewDetails = viewDetails;
   }

   @Override
   @androidx.annotation.NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static BottomAppBarOverlayBinding bind(@androidx.annotation.NonNull View rootView) {
     // The id of the view being looked up is kept so a missing view can be named in the exception.
     int id;
     // Any lookup that returns null breaks out of this labeled block with id still set to the
     // failing id. That skips the constructor and lands on the throw below.
     missingId: {
       id = R.id.bottom_app_bar_layout;
       CoordinatorLayout bottomAppBarLayout = ViewBindings.findChildViewById(rootView, id);
       if (bottomAppBarLayout == null) {
         break missingId;
       }

       // The container is the root itself, not a child, because findChildViewById skips the view
       // it is given. A root that is not a FrameLayout throws ClassCastException here, after
       // bottom_app_bar_layout was already found but before any other lookup.
       FrameLayout container = (FrameLayout) rootView;

       id = R.id.layout_type;
       TextView layoutType = ViewBindings.findChildViewById(rootView, id);
       if (layoutType == null) {
         break missingId;
       }

       id = R.id.self_overlay_artist_collab_more_button;
       ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
       if (moreButton == null) {
         break missingId;
       }

       id = R.id.self_overlay_bottom_toolbar;
       Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       id = R.id.view_details;
       TextView viewDetails = ViewBindings.findChildViewById(rootView, id);
       if (viewDetails == null) {
         break missingId;
       }

       // The root is cast a second time for the private root field; both casts give the object
       // that container already holds.
       return new BottomAppBarOverlayBinding((FrameLayout) rootView, bottomAppBarLayout, container,
           layoutType, moreButton, toolbar, viewDetails);
     }
     // Reached only through a break. getResourceName turns the stored int into a full
     // package:type/name string, for example the layout_type entry when the layoutType lookup
     // failed.
     String missingId = rootView.getResources().getResourceName(id);
     // Nothing here catches this, so a missing view reaches the caller of bind as a
     // NullPointerException carrying the resource name.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
