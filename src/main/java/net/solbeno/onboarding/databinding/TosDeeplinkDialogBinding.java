/*
 * Binds the tos_deeplink_dialog layout to typed fields: the root ConstraintLayout plus six
 * required children, namely three text views, a logo image, an overlay view and an accept button.
 * Each inflate overload builds the hierarchy and hands it to bind, which finds each child by ID
 * and either returns a fully populated binding or throws. Once an instance exists, every public
 * field is therefore non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.onboarding.R;

public final class TosDeeplinkDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionSubtitle;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView legalDescription;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final Button tosAcceptButton;

  private TosDeeplinkDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionSubtitle, @NonNull TextView descriptionTitle,
      @NonNull TextView legalDescription, @NonNull ImageView logo, @NonNull View overlay,
      @NonNull Button tosAcceptButton) {
    this.rootView = rootView;
    this.descriptionSubtitle = descriptionSubtitle;
    this.descriptionTitle = descriptionTitle;
    this.legalDescription = legalDescription;
    this.logo = logo;
    this.overlay = overlay;
    this.tosAcceptButton = tosAcceptButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TosDeeplinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from and are
    // not applied; the result comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TosDeeplinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent; addView
    // then attaches it only on request.
    View root = inflater.inflate(R.layout.tos_deeplink_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TosDeeplinkDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in field order and stop at the first miss; if logo is absent, id holds R.id.logo
    // and neither overlay nor tosAcceptButton is searched.
    missingId: {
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tosAcceptButton;
      // findChildViewById is generic, so the assignment casts to Button; a view of another class
      // under this ID throws ClassCastException here rather than yielding null.
      Button tosAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (tosAcceptButton == null) {
        break missingId;
      }

      return new TosDeeplinkDialogBinding((ConstraintLayout) rootView, descriptionSubtitle,
          descriptionTitle, legalDescription, logo, overlay, tosAcceptButton);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so callers
    // get an exception naming the view instead of a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
