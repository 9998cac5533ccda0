/*
 * Binds the demographics dialog layout. inflate creates the view tree and optionally attaches it.
 * bind then resolves six required children, two of which are included layouts wrapped in their own
 * ViewProfileAgeBinding and ViewProfileGenderBinding. Lookups run in field order, and the first
 * absent view aborts with a NullPointerException naming its resource.
 */
package net.solbeno.shortz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.profile.R;

public final class DialogDemographicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapper for the included age layout rather than a single view; its inner views are reached
   * through this binding.
   */
  @NonNull
  public final ViewProfileAgeBinding age;

  @NonNull
  public final ComposeView buttons;

  @NonNull
  public final ViewProfileGenderBinding gender;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DialogDemographicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProfileAgeBinding age, @NonNull ComposeView buttons,
      @NonNull ViewProfileGenderBinding gender, @NonNull TextView stepNumber,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.age = age;
    this.buttons = buttons;
    this.gender = gender;
    this.stepNumber = stepNumber;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDemographicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDemographicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned root as the dialog's own
    // ConstraintLayout. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_demographics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDemographicsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.age;
      // Found as a plain View because this id marks an included layout whose own binding types its
      // children.
      View age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }
      // The nested bind checks the included layout's children at once and throws its own
      // NullPointerException if one is missing, before buttons is even looked up.
      ViewProfileAgeBinding binding_age = ViewProfileAgeBinding.bind(age);

      id = R.id.buttons;
      ComposeView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.gender;
      View gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      ViewProfileGenderBinding binding_gender = ViewProfileGenderBinding.bind(gender);

      id = R.id.stepNumber;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogDemographicsBinding((ConstraintLayout) rootView, binding_age, buttons,
          binding_gender, stepNumber, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with gender missing, id equals R.id.gender at the break, and the message carries
    // that resource name in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
