/*
 * Holds typed references to one promo carousel page: an ImageView thumb and a TextView title.
 * inflate builds R.layout.item_module_promo_list_item, optionally adds it to a parent, and passes
 * the root to bind. bind looks both views up by id once and keeps them with the ConstraintLayout
 * root in final fields.
 */
package net.solbeno.shortz.ui.model.databinding;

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

import net.solbeno.shortz.ui.model.R;

/**
 * Binds one promo carousel page: its image and title. The root must be a ConstraintLayout.
 */
public final class ItemModulePromoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  private ItemModulePromoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumb, @NonNull TextView title) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModulePromoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, which suits pages created on demand and attached by their container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModulePromoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_module_promo_list_item, parent, false);
    // Attaching after inflation keeps the page root, not the parent, as the view bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModulePromoListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // thumb is looked up before title. If both are missing, the error names thumb.
    missingId: {
      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemModulePromoListItemBinding((ConstraintLayout) rootView, thumb, title);
    }
    // Reached only when a required view is missing; its id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a page from being shown with an unbound image or title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
