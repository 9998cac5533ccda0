/*
 * Binds the view_profile_gender layout to typed references. Either inflate method builds the tree
 * and hands its root to bind. bind resolves the chip group, three chips and the title by ID. It
 * returns a binding only when all five are present and otherwise throws with the missing view's
 * resource name.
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

public final class ViewProfileGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup genderChipGroup;

  @NonNull
  public final Chip genderFemale;

  @NonNull
  public final Chip genderMale;

  @NonNull
  public final Chip genderOther;

  @NonNull
  public final TextView genderTitle;

  /**
   * Reached only from bind after every lookup has succeeded, so all stored views are non-null.
   */
  private ViewProfileGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup genderChipGroup, @NonNull Chip genderFemale, @NonNull Chip genderMale,
      @NonNull Chip genderOther, @NonNull TextView genderTitle) {
    this.rootView = rootView;
    this.genderChipGroup = genderChipGroup;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.genderOther = genderOther;
    this.genderTitle = genderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself. The parent contributes only
    // layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.view_profile_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileGenderBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break reports the first absent ID in this
    // order. For example, genderMale is checked only after genderChipGroup and genderFemale were
    // both found.
    missingId: {
      id = R.id.genderChipGroup;
      ChipGroup genderChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderChipGroup == null) {
        break missingId;
      }

      id = R.id.genderFemale;
      Chip genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.genderMale;
      Chip genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.genderOther;
      Chip genderOther = ViewBindings.findChildViewById(rootView, id);
      if (genderOther == null) {
        break missingId;
      }

      id = R.id.genderTitle;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a ConstraintLayout.
      return new ViewProfileGenderBinding((ConstraintLayout) rootView, genderChipGroup,
          genderFemale, genderMale, genderOther, genderTitle);
    }
    // getResourceName gives the package:type/entry form, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
