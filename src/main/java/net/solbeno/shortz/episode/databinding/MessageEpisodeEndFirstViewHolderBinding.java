/*
 * Binds the first episode-end row: a ConstraintLayout root, which is also the message container,
 * holding a RankingView and a FrameLayout. bind checks ranking and then roundCornersContainer, and
 * stops at the first absent one, putting its resource name in the exception. The inflate overloads
 * only create the root and delegate to bind.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;
import net.solbeno.shortz.ranking.ui.RankingView;

public final class MessageEpisodeEndFirstViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout messageContainer;

  /**
   * This is a view class from the ranking UI package. The lookup's return type is inferred from
   * this field, so the view with this ID must be a RankingView, or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final RankingView ranking;

  @NonNull
  public final FrameLayout roundCornersContainer;

  private MessageEpisodeEndFirstViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout messageContainer, @NonNull RankingView ranking,
      @NonNull FrameLayout roundCornersContainer) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.ranking = ranking;
    this.roundCornersContainer = roundCornersContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEpisodeEndFirstViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEpisodeEndFirstViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_episode_end_first_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEpisodeEndFirstViewHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its ID to report it.
    int id;
    missingId: {
      // Cast from the root before any lookup. A root that is not a ConstraintLayout fails here
      // with ClassCastException, before the missing-view checks run.
      ConstraintLayout messageContainer = (ConstraintLayout) rootView;

      RankingView ranking = ViewBindings.findChildViewById(rootView, id = R.id.ranking);
      if (ranking == null) {
        break missingId;
      }

      FrameLayout roundCornersContainer = ViewBindings.findChildViewById(rootView, id = R.id.roundCornersContainer);
      if (roundCornersContainer == null) {
        break missingId;
      }

      return new MessageEpisodeEndFirstViewHolderBinding((ConstraintLayout) rootView, messageContainer, ranking,
          roundCornersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
