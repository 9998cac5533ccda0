/*
 * Binds the item_consumption_controller_selector layout: a check ImageView and a title TextView
 * under a ConstraintLayout root. Both inflate paths funnel into bind, which requires both children
 * and throws, naming the first one missing.
 */
package net.solbeno.shortz.episode.databinding;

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

import net.solbeno.shortz.episode.R;

public final class ItemConsumptionControllerSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCheck;

  @NonNull
  public final TextView itemTitle;

  private ItemConsumptionControllerSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCheck, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumptionControllerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumptionControllerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for its type, while attaching stays with
    // the addView below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_consumption_controller_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumptionControllerSelectorBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.itemCheck;
      // itemCheck is checked first, so a layout missing both children reports itemCheck.
      ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemConsumptionControllerSelectorBinding((ConstraintLayout) rootView, itemCheck,
          itemTitle);
    }
    // id holds whichever lookup failed, for example R.id.itemTitle when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
