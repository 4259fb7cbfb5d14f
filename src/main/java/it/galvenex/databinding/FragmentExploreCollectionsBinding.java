/*
 * Binds the fragment_explore_collections layout. Two included layouts are wrapped in their own
 * bindings, AppBusyFrameBinding for app_busy and AccountToolbarBinding for toolbar, alongside a
 * RecyclerView and a title TextView. inflate inflates without attaching, optionally adds to the
 * parent, and then calls bind, which throws a NullPointerException naming the first id it cannot
 * find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentExploreCollectionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBusyFrameBinding appBusy;

  public final RecyclerView mixtapeResumeRecyclerView;

  public final TextView mixtapeResumeTitle;

  public final AccountToolbarBinding toolbar;

  private FragmentExploreCollectionsBinding(ConstraintLayout rootView,
      AppBusyFrameBinding appBusy, RecyclerView mixtapeResumeRecyclerView,
      TextView mixtapeResumeTitle, AccountToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.mixtapeResumeRecyclerView = mixtapeResumeRecyclerView;
    this.mixtapeResumeTitle = mixtapeResumeTitle;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true with a null parent throws, because addView is called on the parent after
   * inflation.
   */
  public static FragmentExploreCollectionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExploreCollectionsBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // app_busy is checked and bound first, so an error inside that include surfaces before any
      // later missing id.
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // A view missing inside the app_busy layout is reported by AppBusyFrameBinding.bind, not by the
      // error below.
      AppBusyFrameBinding binding_appBusy = AppBusyFrameBinding.bind(appBusy);

      // The recycler view and the title are direct lookups with no nested binding.
      id = R.id.mixtape_resume_recycler_view;
      RecyclerView mixtapeResumeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mixtapeResumeRecyclerView == null) {
        break missingId;
      }

      id = R.id.mixtape_resume_title;
      TextView mixtapeResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mixtapeResumeTitle == null) {
        break missingId;
      }

      // The same toolbar id is used as elsewhere, but here it is bound as AccountToolbarBinding, so the
      // included layout must match that class.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AccountToolbarBinding binding_toolbar = AccountToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentExploreCollectionsBinding((ConstraintLayout) rootView, binding_appBusy,
          mixtapeResumeRecyclerView, mixtapeResumeTitle, binding_toolbar);
    }
    // Names the id that was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
