/*
 * Holds typed references to the eight views of a promo module layout: two images, three text
 * labels for titles and author, a description and two buttons. inflate builds
 * R.layout.item_module_promo_item, optionally adds it to a parent, and passes the root to bind.
 * bind resolves every child by id in one pass and fails fast on the first one missing. The result
 * exposes them as final public fields for the caller to fill and wire up.
 */
package net.solbeno.shortz.ui.model.databinding;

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

import net.solbeno.shortz.ui.model.R;

/**
 * Binds a promo module: back and fore images, titles, author, description and the read and
 * listen buttons. The root must be a ConstraintLayout.
 */
public final class ItemModulePromoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView foreImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final Button listen;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final Button read;

  private ItemModulePromoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ImageView backImage, @NonNull TextView description, @NonNull ImageView foreImage,
      @NonNull TextView itemTitle, @NonNull Button listen, @NonNull TextView moduleTitle,
      @NonNull Button read) {
    this.rootView = rootView;
    this.author = author;
    this.backImage = backImage;
    this.description = description;
    this.foreImage = foreImage;
    this.itemTitle = itemTitle;
    this.listen = listen;
    this.moduleTitle = moduleTitle;
    this.read = read;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModulePromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModulePromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_module_promo_item, parent, false);
    // Adding the root after inflation keeps bind working on the inflated ConstraintLayout itself.
    // If the inflater attached it, the value returned would be the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModulePromoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // All eight lookups must succeed before the constructor runs, so no partially filled binding
    // can ever exist.
    missingId: {
      // Lookups run in alphabetical order of field name, from author through read. The id reported
      // is the first missing one in that order. For example, if listen and read are both absent,
      // listen is named.
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.foreImage;
      ImageView foreImage = ViewBindings.findChildViewById(rootView, id);
      if (foreImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.listen;
      Button listen = ViewBindings.findChildViewById(rootView, id);
      if (listen == null) {
        break missingId;
      }

      id = R.id.moduleTitle;
      TextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      id = R.id.read;
      Button read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemModulePromoItemBinding((ConstraintLayout) rootView, author, backImage,
          description, foreImage, itemTitle, listen, moduleTitle, read);
    }
    // Reached only when a required view is missing; its id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only one missing view even when several are absent, so fixing the layout
    // may surface the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
