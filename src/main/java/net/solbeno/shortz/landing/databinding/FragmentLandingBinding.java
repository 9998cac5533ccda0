/*
 * Binds the landing fragment's layout to typed view references. Both inflate overloads turn
 * fragment_landing into a view tree and pass it to bind, which looks up the floating menu,
 * progress bar and recycler view by ID and wraps them with the root in one immutable holder.
 * Because every path ends in bind, a layout missing any of those three IDs fails at once with a
 * NullPointerException naming that resource, not later at first use. getRoot returns the
 * ConstraintLayout root for the fragment to show.
 */
package net.solbeno.shortz.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.landing.R;
import net.solbeno.ui.core.widget.MainFloatingMenuLayout;

public final class FragmentLandingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is what ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainFloatingMenuLayout floatingMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topCategoryBar;

  private FragmentLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainFloatingMenuLayout floatingMenu, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topCategoryBar) {
    this.rootView = rootView;
    this.floatingMenu = floatingMenu;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topCategoryBar = topCategoryBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // the parent; bind needs that view to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block and skips construction, leaving id on
    // the view that was absent; for example, if progressBar is missing, id equals R.id.progressBar
    // and the message below names it.
    missingId: {
      id = R.id.floatingMenu;
      // Lookups run in a fixed order, so only the first missing view is reported even when several
      // are absent.
      MainFloatingMenuLayout floatingMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatingMenu == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      ConstraintLayout topCategoryBar = (ConstraintLayout) rootView;

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentLandingBinding((ConstraintLayout) rootView, floatingMenu, progressBar,
          recyclerView, topCategoryBar);
    }
    // getResourceName turns the numeric ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
