/*
 * Binds the consumption_controller_bottom layout: a ConstraintLayout root with three buttons
 * (consumptionMode, muteStatus, speed), a divider view and a guideline. inflate builds the view
 * tree and passes it to bind. bind looks up the five children in a fixed order and returns a
 * binding holding all of them, or throws a NullPointerException naming the first missing id.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;

/**
 * Fields are final and set once in the private constructor, and bind is the only caller of that
 * constructor, so every field of an existing binding is non-null.
 */
public final class ConsumptionControllerBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button consumptionMode;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button muteStatus;

  @NonNull
  public final Button speed;

  private ConsumptionControllerBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button consumptionMode, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull Button muteStatus, @NonNull Button speed) {
    this.rootView = rootView;
    this.consumptionMode = consumptionMode;
    this.divider = divider;
    this.guideline = guideline;
    this.muteStatus = muteStatus;
    this.speed = speed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumptionControllerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumptionControllerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and the manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.consumption_controller_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumptionControllerBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order consumptionMode, divider, guideline, muteStatus, speed; on the
    // first null, id keeps that view's id and control jumps past the block to the throw.
    missingId: {
      id = R.id.consumptionMode;
      Button consumptionMode = ViewBindings.findChildViewById(rootView, id);
      if (consumptionMode == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.muteStatus;
      Button muteStatus = ViewBindings.findChildViewById(rootView, id);
      if (muteStatus == null) {
        break missingId;
      }

      id = R.id.speed;
      Button speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type would raise a
      // ClassCastException here.
      return new ConsumptionControllerBottomBinding((ConstraintLayout) rootView, consumptionMode,
          divider, guideline, muteStatus, speed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
