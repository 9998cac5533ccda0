/*
 * Binds the view_profile_age layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by ID and either returns a binding
 * holding all eight views or throws. Callers then reach the six chips, the chip group and the
 * title through the public fields, and use getRoot to place the whole tree.
 */
package net.solbeno.shortz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import net.solbeno.shortz.profile.R;

public final class ViewProfileAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip age1317;

  @NonNull
  public final Chip age1824;

  @NonNull
  public final Chip age2534;

  @NonNull
  public final Chip age3544;

  @NonNull
  public final Chip age4554;

  @NonNull
  public final ChipGroup ageChipGroup;

  @NonNull
  public final Chip ageOther;

  @NonNull
  public final TextView ageTitle;

  /**
   * Private, so a binding exists only after bind has found every child; none of the stored views
   * is ever null.
   */
  private ViewProfileAgeBinding(@NonNull ConstraintLayout rootView, @NonNull Chip age1317,
      @NonNull Chip age1824, @NonNull Chip age2534, @NonNull Chip age3544, @NonNull Chip age4554,
      @NonNull ChipGroup ageChipGroup, @NonNull Chip ageOther, @NonNull TextView ageTitle) {
    this.rootView = rootView;
    this.age1317 = age1317;
    this.age1824 = age1824;
    this.age2534 = age2534;
    this.age3544 = age3544;
    this.age4554 = age4554;
    this.ageChipGroup = ageChipGroup;
    this.ageOther = ageOther;
    this.ageTitle = ageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Inflating with attach false returns the
    // layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.view_profile_age, parent, false);
    // Attaching here dereferences parent, so a parent must be passed whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileAgeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing ID in it for the error
    // message. Lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.age_13_17;
      Chip age1317 = ViewBindings.findChildViewById(rootView, id);
      if (age1317 == null) {
        break missingId;
      }

      id = R.id.age_18_24;
      Chip age1824 = ViewBindings.findChildViewById(rootView, id);
      if (age1824 == null) {
        break missingId;
      }

      id = R.id.age_25_34;
      Chip age2534 = ViewBindings.findChildViewById(rootView, id);
      if (age2534 == null) {
        break missingId;
      }

      id = R.id.age_35_44;
      Chip age3544 = ViewBindings.findChildViewById(rootView, id);
      if (age3544 == null) {
        break missingId;
      }

      id = R.id.age_45_54;
      Chip age4554 = ViewBindings.findChildViewById(rootView, id);
      if (age4554 == null) {
        break missingId;
      }

      id = R.id.ageChipGroup;
      ChipGroup ageChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (ageChipGroup == null) {
        break missingId;
      }

      id = R.id.age_other;
      Chip ageOther = ViewBindings.findChildViewById(rootView, id);
      if (ageOther == null) {
        break missingId;
      }

      id = R.id.ageTitle;
      TextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewProfileAgeBinding((ConstraintLayout) rootView, age1317, age1824, age2534,
          age3544, age4554, ageChipGroup, ageOther, ageTitle);
    }
    // Turns the numeric ID into its resource name, so the exception names the view that was not
    // found rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
