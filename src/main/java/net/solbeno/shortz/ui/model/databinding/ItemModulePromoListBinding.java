/*
 * Holds a typed reference to the promo carousel layout, whose only required child is a
 * RecyclerView. inflate builds R.layout.item_module_promo_list, optionally adds it to a parent,
 * and passes the root to bind. Unlike the other module bindings, the root here is a FrameLayout,
 * and getRoot returns that type.
 */
package net.solbeno.shortz.ui.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.ui.model.R;

/**
 * Binds the promo carousel module, which holds only its RecyclerView. The root must be a
 * FrameLayout.
 */
public final class ItemModulePromoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemModulePromoListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModulePromoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModulePromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_module_promo_list, parent, false);
    // Attaching after inflation keeps bind receiving the inflated FrameLayout rather than the
    // parent the inflater would otherwise return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModulePromoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single required child, the error path can only ever report R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemModulePromoListBinding((FrameLayout) rootView, recyclerView);
    }
    // Reached only when a required view is missing; its id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
