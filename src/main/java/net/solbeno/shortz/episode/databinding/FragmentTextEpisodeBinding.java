/*
 * Binds the fragment_text_episode layout: a ConstraintLayout root with a background ImageView, a
 * RecyclerView, a Toolbar with title and subtitle TextViews, and an included onboarding layout.
 * bind looks up the direct children by id and treats the root itself as episodeContainer. It hands
 * checking of the included layout to EpisodeOnboardingBinding.bind, so a missing-view error can
 * come from either class.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;

public final class FragmentTextEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView episodeBackground;

  @NonNull
  public final ConstraintLayout episodeContainer;

  /**
   * Holds a nested binding rather than a view; the included layout's root is reached through
   * episodeOnboarding.getRoot().
   */
  @NonNull
  public final EpisodeOnboardingBinding episodeOnboarding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentTextEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView episodeBackground, @NonNull ConstraintLayout episodeContainer,
      @NonNull EpisodeOnboardingBinding episodeOnboarding, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.episodeBackground = episodeBackground;
    this.episodeContainer = episodeContainer;
    this.episodeOnboarding = episodeOnboarding;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams. Attaching is left to the addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_text_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextEpisodeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.episodeBackground;
      ImageView episodeBackground = ViewBindings.findChildViewById(rootView, id);
      if (episodeBackground == null) {
        break missingId;
      }

      // The root serves as episodeContainer without a lookup, so this step cannot break out and
      // needs no id.
      ConstraintLayout episodeContainer = (ConstraintLayout) rootView;

      id = R.id.episodeOnboarding;
      // Found as a plain View because it is the root of an included layout; its own children are
      // checked next.
      View episodeOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (episodeOnboarding == null) {
        break missingId;
      }
      // The nested bind casts the included root to ConstraintLayout. On a missing child it throws
      // its own NullPointerException, naming an id from the onboarding layout, instead of breaking
      // out here. recyclerView and the toolbar views are looked up only after it succeeds.
      EpisodeOnboardingBinding binding_episodeOnboarding = EpisodeOnboardingBinding.bind(episodeOnboarding);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentTextEpisodeBinding((ConstraintLayout) rootView, episodeBackground,
          episodeContainer, binding_episodeOnboarding, recyclerView, toolbar, toolbarSubtitle,
          toolbarTitle);
    }
    // Only lookups in this method reach here. For example, with the onboarding view present and
    // fully bound but recyclerView missing, id is R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
