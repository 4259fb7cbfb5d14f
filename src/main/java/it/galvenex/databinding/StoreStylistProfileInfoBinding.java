/*
 * Binds the store stylist profile info layout: about, departments and languages sections, each
 * with a title, a text and a more label, plus a ConstraintLayout child and a Guideline. inflate
 * inflates the layout unattached, optionally adds it to parent, and passes the root to bind. bind
 * checks all eleven children in a fixed order and constructs the binding only once each is found.
 * Callers therefore get either a complete binding or a NullPointerException naming the first
 * missing id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class StoreStylistProfileInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the layout must keep this view a ConstraintLayout or the
   * assignment from the generic lookup throws ClassCastException.
   */
  public final ConstraintLayout languageAndDepartments;

  public final TextView storeStylistProfileAboutDesc;

  public final TextView storeStylistProfileAboutMore;

  public final TextView storeStylistProfileAboutTitle;

  public final TextView storeStylistProfileDepartmentsItems;

  public final TextView storeStylistProfileDepartmentsMore;

  public final TextView storeStylistProfileDepartmentsTitle;

  /**
   * A Guideline only positions constraints and draws nothing, yet it is still required here, so
   * removing it from the layout makes bind throw.
   */
  public final Guideline storeStylistProfileGuideline;

  public final TextView storeStylistProfileLanguagesItems;

  public final TextView storeStylistProfileLanguagesMore;

  public final TextView storeStylistProfileLanguagesTitle;

  /**
   * Parameter order must match the argument order in bind, because most parameters share the
   * TextView type and a swapped pair would still compile.
   */
  private StoreStylistProfileInfoBinding(ConstraintLayout rootView,
      ConstraintLayout languageAndDepartments, TextView storeStylistProfileAboutDesc,
      TextView storeStylistProfileAboutMore, TextView storeStylistProfileAboutTitle,
      TextView storeStylistProfileDepartmentsItems, TextView storeStylistProfileDepartmentsMore,
      TextView storeStylistProfileDepartmentsTitle, Guideline storeStylistProfileGuideline,
      TextView storeStylistProfileLanguagesItems, TextView storeStylistProfileLanguagesMore,
      TextView storeStylistProfileLanguagesTitle) {
    this.rootView = rootView;
    this.languageAndDepartments = languageAndDepartments;
    this.storeStylistProfileAboutDesc = storeStylistProfileAboutDesc;
    this.storeStylistProfileAboutMore = storeStylistProfileAboutMore;
    this.storeStylistProfileAboutTitle = storeStylistProfileAboutTitle;
    this.storeStylistProfileDepartmentsItems = storeStylistProfileDepartmentsItems;
    this.storeStylistProfileDepartmentsMore = storeStylistProfileDepartmentsMore;
    this.storeStylistProfileDepartmentsTitle = storeStylistProfileDepartmentsTitle;
    this.storeStylistProfileGuideline = storeStylistProfileGuideline;
    this.storeStylistProfileLanguagesItems = storeStylistProfileLanguagesItems;
    this.storeStylistProfileLanguagesMore = storeStylistProfileLanguagesMore;
    this.storeStylistProfileLanguagesTitle = storeStylistProfileLanguagesTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StoreStylistProfileInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_store_stylist_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoreStylistProfileInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order: the container; then about desc, more and title; then departments
      // items, more and title; then the guideline; then languages items, more and title. If the
      // about title and the guideline are both missing, the message names
      // store_stylist_profile_about_title.
      id = R.id.language_and_departments;
      ConstraintLayout languageAndDepartments = ViewBindings.findChildViewById(rootView, id);
      if (languageAndDepartments == null) {
        break missingId;
      }

      id = R.id.store_stylist_profile_about_desc;
      TextView storeStylistProfileAboutDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeStylistProfileAboutDesc == null) {
        break missingId;
      }

      id = R.id.store_stylist_profile_about_more;
      TextView storeStylistProfileAboutMore = ViewBindings.findChildViewById(rootView, id);
      if (storeStylistProfileAboutMore == null) {
        break missingId;
      }

      id = R.id.store_stylist_profile_about_title;
      TextView storeStylistProfileAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeStylistProfileAboutTitle == null) {
        break missingId;
      }

      id = R.id.store_stylist_profile_departments_items;
      TextView storeStylistProfileDepartmentsItems = ViewBindings.findChildViewById(rootView, id);
      if (storeStylistProfileDepartmentsItems == null) {
        break missingId;
      }

      id = R.id.store_stylist_profile_departments_more;
      TextView storeStylistProfileDepartmentsMore = ViewBindings.findChildViewById(rootView, id);
      if (storeStylistProfileDepartmentsMore == null) {
        break missingId;
      }

      id = R.id.store_stylist_profile_departments_title;
      TextView storeStylistProfileDepartmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeStylistProfileDepartmentsTitle == null) {
        break missingId;
      }

      id = R.id.store_stylist_profile_guideline;
      Guideline storeStylistProfileGuideline = ViewBindings.findChildViewById(rootView, id);
      if (storeStylistProfileGuideline == null) {
        break missingId;
      }

      id = R.id.store_stylist_profile_languages_items;
      TextView storeStylistProfileLanguagesItems = ViewBindings.findChildViewById(rootView, id);
      if (storeStylistProfileLanguagesItems == null) {
        break missingId;
      }

      id = R.id.store_stylist_profile_languages_more;
      TextView storeStylistProfileLanguagesMore = ViewBindings.findChildViewById(rootView, id);
      if (storeStylistProfileLanguagesMore == null) {
        break missingId;
      }

      id = R.id.store_stylist_profile_languages_title;
      TextView storeStylistProfileLanguagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeStylistProfileLanguagesTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, after all eleven children were found, and
      // throws ClassCastException for any other root type.
      return new StoreStylistProfileInfoBinding((ConstraintLayout) rootView,
          languageAndDepartments, storeStylistProfileAboutDesc, storeStylistProfileAboutMore,
          storeStylistProfileAboutTitle, storeStylistProfileDepartmentsItems,
          storeStylistProfileDepartmentsMore, storeStylistProfileDepartmentsTitle,
          storeStylistProfileGuideline, storeStylistProfileLanguagesItems,
          storeStylistProfileLanguagesMore, storeStylistProfileLanguagesTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
