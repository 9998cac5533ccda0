/*
 * Binds the tos_updated_dialog layout to typed fields: the root ConstraintLayout plus seven
 * required children, namely two text views for title and description, a legal text view, two
 * images, an overlay view and an accept button. inflate creates the views and delegates to bind,
 * which resolves each child by ID in field order. A binding exists only when every lookup
 * succeeded; otherwise bind throws and names the first missing view.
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

public final class TosUpdatedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView legalDescription;

  @NonNull
  public final ImageView logo;

  /**
   * A second ImageView alongside logo; the two are told apart only by their IDs.
   */
  @NonNull
  public final ImageView onboardingBackground;

  /**
   * Typed as plain View, so the lookup accepts any view class under this ID.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tosAcceptButton;

  private TosUpdatedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView legalDescription, @NonNull ImageView logo,
      @NonNull ImageView onboardingBackground, @NonNull View overlay, @NonNull TextView title,
      @NonNull Button tosAcceptButton) {
    this.rootView = rootView;
    this.description = description;
    this.legalDescription = legalDescription;
    this.logo = logo;
    this.onboardingBackground = onboardingBackground;
    this.overlay = overlay;
    this.title = title;
    this.tosAcceptButton = tosAcceptButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TosUpdatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TosUpdatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root that bind expects; attaching, when
    // asked for, uses addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.tos_updated_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TosUpdatedDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // On the first miss control leaves the block with id set to that view; if title is absent, id
    // is R.id.title, tosAcceptButton is not searched, and the message ends with the title entry
    // name.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tosAcceptButton;
      Button tosAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (tosAcceptButton == null) {
        break missingId;
      }

      // All seven children are non-null here; the cast throws ClassCastException when the root is
      // not a ConstraintLayout.
      return new TosUpdatedDialogBinding((ConstraintLayout) rootView, description,
          legalDescription, logo, onboardingBackground, overlay, title, tosAcceptButton);
    }
    // getResourceName maps the failing numeric ID to its resource name; the failure then surfaces
    // as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
