/*
 * Wraps the inflated onboarding_value_proposition layout, holding its root ConstraintLayout and
 * three required children as fields so callers skip repeated lookups. Both inflate overloads end
 * in bind, the only caller of the private constructor, so every instance has all fields non-null.
 */
package net.solbeno.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.onboarding.R;

public final class OnboardingValuePropositionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pvpDescription;

  @NonNull
  public final ImageView pvpImage;

  @NonNull
  public final TextView pvpTitle;

  private OnboardingValuePropositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pvpDescription, @NonNull ImageView pvpImage, @NonNull TextView pvpTitle) {
    this.rootView = rootView;
    this.pvpDescription = pvpDescription;
    this.pvpImage = pvpImage;
    this.pvpTitle = pvpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingValuePropositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingValuePropositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the call return the layout's own root, which bind needs,
    // while parent still supplies layout params; attaching is then done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_value_proposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingValuePropositionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any failed lookup breaks out past the return with id still set to that view's ID; for
    // example, if pvpImage is absent, id is R.id.pvpImage and pvpTitle is never searched.
    missingId: {
      id = R.id.pvpDescription;
      TextView pvpDescription = ViewBindings.findChildViewById(rootView, id);
      if (pvpDescription == null) {
        break missingId;
      }

      id = R.id.pvpImage;
      ImageView pvpImage = ViewBindings.findChildViewById(rootView, id);
      if (pvpImage == null) {
        break missingId;
      }

      id = R.id.pvpTitle;
      TextView pvpTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvpTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout.
      return new OnboardingValuePropositionBinding((ConstraintLayout) rootView, pvpDescription,
          pvpImage, pvpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
