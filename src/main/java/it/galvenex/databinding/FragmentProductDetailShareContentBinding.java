/*
 * Binds the view tree of the fragment_product_detail_share_content layout. Its root is a BlurView
 * holding a love label, three text views with their content groups, a fourth content group, a
 * close button and two outer containers. inflate builds the tree and passes its root to bind. bind
 * looks up eleven children by id in a fixed order and throws on the first one missing. The root
 * appears twice in the result: as the private root returned by getRoot and as the public blurView
 * field.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;
import it.galvenex.sl.views.addRemoveFromLoveLabel.AddRemoveFromLoveLabel;

public final class FragmentProductDetailShareContentBinding implements ViewBinding {
   /**
    * getRoot returns this typed as BlurView, so callers need no cast to reach BlurView methods.
    */
   @androidx.annotation.NonNull
   private final BlurView rootView;

   @androidx.annotation.NonNull
   public final AddRemoveFromLoveLabel addRemoveFromLove;

   /**
    * Not a child: bind fills it with the root itself, so blurView and getRoot() are one instance.
    */
   @androidx.annotation.NonNull
   public final BlurView blurView;

   @androidx.annotation.NonNull
   public final TextView client;

   @androidx.annotation.NonNull
   public final ConstraintLayout clientContent;

   @androidx.annotation.NonNull
   public final ImageButton closeButton;

   /**
    * Unlike blurView, container is a descendant found by the id container, and it is a separate
    * ConstraintLayout from the root.
    */
   @androidx.annotation.NonNull
   public final ConstraintLayout container;

   @androidx.annotation.NonNull
   public final LinearLayout content;

   @androidx.annotation.NonNull
   public final TextView createOutfit;

   @androidx.annotation.NonNull
   public final ConstraintLayout createOutfitContent;

   @androidx.annotation.NonNull
   public final ConstraintLayout loveWallContent;

   @androidx.annotation.NonNull
   public final TextView share;

   @androidx.annotation.NonNull
   public final ConstraintLayout shareContent;

   private FragmentProductDetailShareContentBinding(@androidx.annotation.NonNull BlurView rootView,
       @androidx.annotation.NonNull AddRemoveFromLoveLabel addRemoveFromLove,
       @androidx.annotation.NonNull BlurView blurView, @androidx.annotation.NonNull TextView client,
       @androidx.annotation.NonNull ConstraintLayout clientContent,
       @androidx.annotation.NonNull ImageButton closeButton,
       @androidx.annotation.NonNull ConstraintLayout container,
       @androidx.annotation.NonNull LinearLayout content,
       @androidx.annotation.NonNull TextView createOutfit,
       @androidx.annotation.NonNull ConstraintLayout createOutfitContent,
       @androidx.annotation.NonNull ConstraintLayout loveWallContent,
       @androidx.annotation.NonNull TextView share,
       @androidx.annotation.NonNull ConstraintLayout shareContent) {
     this.rootView = rootView;
     this.addRemoveFromLove = addRemoveFromLove;
     this.blurView = blurView;
     this.client = client;
     this.clientContent = clientContent;
     this.closeButton = closeButton;
     this.container = container;
     this.content = content;
     this.createOutfit = createOutfit;
     this.createOutfitContent = createOutfitContent;
     this.loveWallContent = loveWallContent;
     this.share = share;
     this.shareContent = shareContent;
   }

   @Override
   @androidx.annotation.NonNull
   public BlurView getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static FragmentProductDetailShareContentBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
       boolean attachToParent) {
     // attachToRoot is false, so parent only lends layout parameters. Attaching, when asked for,
     // is done by addView below, which needs a non-null parent.
     View root = inflater.inflate(R.layout.fragment_product_detail_share_content, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static FragmentProductDetailShareContentBinding bind(@androidx.annotation.NonNull View rootView) {
     // The id of the view being looked up is kept so a missing view can be named in the exception.
     int id;
     // A null from any lookup breaks here with id naming that view. The constructor runs only if
     // all eleven lookups return views.
     missingId: {
       id = R.id.add_remove_from_love;
       AddRemoveFromLoveLabel addRemoveFromLove = ViewBindings.findChildViewById(rootView, id);
       if (addRemoveFromLove == null) {
         break missingId;
       }

       // findChildViewById does not match the root, so the root is cast instead. A root that is
       // not a BlurView throws ClassCastException here, after add_remove_from_love was found but
       // before any other lookup.
       BlurView blurView = (BlurView) rootView;

       id = R.id.client;
       TextView client = ViewBindings.findChildViewById(rootView, id);
       if (client == null) {
         break missingId;
       }

       id = R.id.client_content;
       ConstraintLayout clientContent = ViewBindings.findChildViewById(rootView, id);
       if (clientContent == null) {
         break missingId;
       }

       id = R.id.close_button;
       ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
       if (closeButton == null) {
         break missingId;
       }

       id = R.id.container;
       ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
       if (container == null) {
         break missingId;
       }

       id = R.id.content;
       LinearLayout content = ViewBindings.findChildViewById(rootView, id);
       if (content == null) {
         break missingId;
       }

       id = R.id.create_outfit;
       TextView createOutfit = ViewBindings.findChildViewById(rootView, id);
       if (createOutfit == null) {
         break missingId;
       }

       id = R.id.create_outfit_content;
       ConstraintLayout createOutfitContent = ViewBindings.findChildViewById(rootView, id);
       if (createOutfitContent == null) {
         break missingId;
       }

       id = R.id.love_wall_content;
       ConstraintLayout loveWallContent = ViewBindings.findChildViewById(rootView, id);
       if (loveWallContent == null) {
         break missingId;
       }

       id = R.id.share;
       TextView share = ViewBindings.findChildViewById(rootView, id);
       if (share == null) {
         break missingId;
       }

       id = R.id.share_content;
       ConstraintLayout shareContent = ViewBindings.findChildViewById(rootView, id);
       if (shareContent == null) {
         break missingId;
       }

       // The root is cast again for the private root field, giving the same instance as blurView.
       return new FragmentProductDetailShareContentBinding((BlurView) rootView, addRemoveFromLove,
           blurView, client, clientContent, closeButton, container, content, createOutfit,
           createOutfitContent, loveWallContent, share, shareContent);
     }
     // Reached only through a break. The message carries the resolved name of the id that failed.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
