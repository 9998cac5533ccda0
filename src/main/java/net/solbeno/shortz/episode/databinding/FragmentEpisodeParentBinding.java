/*
 * Binds the fragment_episode_parent layout, a RelativeLayout root holding a FragmentContainerView
 * and a FrameLayout. bind looks up those two children by id. The third field, parentContainer, is
 * the root itself.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;

public final class FragmentEpisodeParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView consumptionController;

  @NonNull
  public final FrameLayout pageContainer;

  /**
   * Same object as rootView, so getRoot() and parentContainer always refer to one view.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  private FragmentEpisodeParentBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView consumptionController, @NonNull FrameLayout pageContainer,
      @NonNull RelativeLayout parentContainer) {
    this.rootView = rootView;
    this.consumptionController = consumptionController;
    this.pageContainer = pageContainer;
    this.parentContainer = parentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes LayoutParams. With attachToParent true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_episode_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodeParentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.consumptionController;
      // Lookups run consumptionController first, then pageContainer, and the first missing one
      // ends the search.
      FragmentContainerView consumptionController = ViewBindings.findChildViewById(rootView, id);
      if (consumptionController == null) {
        break missingId;
      }

      id = R.id.pageContainer;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // The root is not searched by id but cast directly, so this entry can never be the missing
      // one. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

      return new FragmentEpisodeParentBinding((RelativeLayout) rootView, consumptionController,
          pageContainer, parentContainer);
    }
    // Example: with the container view present but pageContainer absent, id is R.id.pageContainer
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
