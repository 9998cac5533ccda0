/*
 * Binds the tos_ordinary_dialog layout: the root ConstraintLayout plus eight required children,
 * namely a Guideline, three text views, a background image, an overlay view, a RecyclerView and an
 * accept button. inflate creates the hierarchy from the layout and passes it to bind; bind looks
 * up every child by ID and returns a populated binding or throws on the first one missing. No
 * state is shared between instances; each call yields a new binding over its own views.
 */
package net.solbeno.onboarding.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.onboarding.R;

public final class TosOrdinaryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is looked up like any other child, so it must carry this ID in the layout or bind
   * fails.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView descriptionSubtitle;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView legalDescription;

  @NonNull
  public final ImageView onboardingBackground;

  @NonNull
  public final View overlay;

  /**
   * bind only locates this RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView pvpRecyclerView;

  @NonNull
  public final Button tosAcceptButton;

  private TosOrdinaryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull TextView descriptionSubtitle,
      @NonNull TextView descriptionTitle, @NonNull TextView legalDescription,
      @NonNull ImageView onboardingBackground, @NonNull View overlay,
      @NonNull RecyclerView pvpRecyclerView, @NonNull Button tosAcceptButton) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.descriptionSubtitle = descriptionSubtitle;
    this.descriptionTitle = descriptionTitle;
    this.legalDescription = legalDescription;
    this.onboardingBackground = onboardingBackground;
    this.overlay = overlay;
    this.pvpRecyclerView = pvpRecyclerView;
    this.tosAcceptButton = tosAcceptButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TosOrdinaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TosOrdinaryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root only when attachToRoot is false, and bind needs that
    // root; when attachToParent is true the root is added to parent afterwards, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.tos_ordinary_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TosOrdinaryDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The eight lookups follow field order; if centerGuideline is missing, id stays
    // R.id.centerGuideline and none of the other seven are searched.
    missingId: {
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.descriptionSubtitle;
      TextView descriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.legalDescription;
      TextView legalDescription = ViewBindings.findChildViewById(rootView, id);
      if (legalDescription == null) {
        break missingId;
      }

      id = R.id.onboardingBackground;
      ImageView onboardingBackground = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBackground == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pvpRecyclerView;
      // The assignment casts the generic result to RecyclerView, so a different view class under
      // this ID throws ClassCastException here.
      RecyclerView pvpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pvpRecyclerView == null) {
        break missingId;
      }

      id = R.id.tosAcceptButton;
      Button tosAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (tosAcceptButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast to ConstraintLayout throws if the
      // layout's root is another type.
      return new TosOrdinaryDialogBinding((ConstraintLayout) rootView, centerGuideline,
          descriptionSubtitle, descriptionTitle, legalDescription, onboardingBackground, overlay,
          pvpRecyclerView, tosAcceptButton);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
