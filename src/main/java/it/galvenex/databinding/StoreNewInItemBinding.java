/*
 * Binds one new-in item layout, layout_store_new_in_item, and exposes its forward image, its
 * RecyclerView, its title text and its ShimmerFrameLayout as fields. inflate creates the tree and
 * may attach it to a parent. bind finds the four required ids in order and throws a
 * NullPointerException that names the first one absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import it.galvenex.R;

public final class StoreNewInItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * This field is a ShimmerFrameLayout from the Shimmer library. It is found under
   * shimmer_services_new_in_recyclerview and is checked last.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private StoreNewInItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView forward,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.forward = forward;
    this.recyclerView = recyclerView;
    this.title = title;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies the layout parameters, and attaching is done below, so bind
    // receives the item root.
    View root = inflater.inflate(R.layout.layout_store_new_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewInItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups use the services_new_in ids, so the layout must define these exact names for
      // bind to succeed.
      id = R.id.services_new_in_forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.services_new_in_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.services_new_in_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.shimmer_services_new_in_recyclerview;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups have succeeded. A root of another type
      // therefore fails with a ClassCastException, not with the missing-id message.
      return new StoreNewInItemBinding((ConstraintLayout) rootView, forward, recyclerView, title,
          shimmer);
    }
    // This line is reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
