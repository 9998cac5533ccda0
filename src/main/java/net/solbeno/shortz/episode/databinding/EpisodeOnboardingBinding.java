/*
 * Binds the episode_onboarding layout: a LottieAnimationView and two TextViews, top and bottom,
 * under a ConstraintLayout root. Besides its own inflate path, bind is called by
 * FragmentTextEpisodeBinding on the view found under R.id.episodeOnboarding. That means this class
 * also checks the included layout inside that fragment.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.solbeno.shortz.episode.R;

public final class EpisodeOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView onboardingTextBottom;

  @NonNull
  public final TextView onboardingTextTop;

  private EpisodeOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView onboardingTextBottom,
      @NonNull TextView onboardingTextTop) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.onboardingTextBottom = onboardingTextBottom;
    this.onboardingTextTop = onboardingTextTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so the root carries no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the addView below is the only attach step and happens only
    // on request.
    View root = inflater.inflate(R.layout.episode_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also called from FragmentTextEpisodeBinding.bind. An exception thrown here passes straight
   * through that caller and names an id from this layout, not the outer one.
   */
  @NonNull
  public static EpisodeOnboardingBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.onboardingTextBottom;
      TextView onboardingTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTextBottom == null) {
        break missingId;
      }

      id = R.id.onboardingTextTop;
      TextView onboardingTextTop = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTextTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, including when it is bound as an included view, or
      // this cast throws.
      return new EpisodeOnboardingBinding((ConstraintLayout) rootView, lottieAnimationView,
          onboardingTextBottom, onboardingTextTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
