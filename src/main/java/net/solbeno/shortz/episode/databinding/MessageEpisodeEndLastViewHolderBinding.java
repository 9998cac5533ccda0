/*
 * Binds the last episode-end row: a ConstraintLayout root serving as the message container, with a
 * decoration view, a RankingView, a FrameLayout, a title and RecyclerView for similar stories, and
 * a Space. bind looks up the six children in a fixed order and throws a NullPointerException
 * naming the first absent ID. The binding only holds references, so adapters, data and ranking
 * content must be set by whoever uses it.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;
import net.solbeno.shortz.ranking.ui.RankingView;

public final class MessageEpisodeEndLastViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View decoration;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final RankingView ranking;

  @NonNull
  public final FrameLayout roundCornersContainer;

  /**
   * Only the reference is stored here; no adapter or layout manager is attached, so the caller has
   * to set them before the list shows anything.
   */
  @NonNull
  public final RecyclerView similarStoriesRecyclerView;

  @NonNull
  public final TextView similarStoriesTitle;

  /**
   * A Space draws nothing, but it is still a required reference like the others, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  private MessageEpisodeEndLastViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View decoration, @NonNull ConstraintLayout messageContainer,
      @NonNull RankingView ranking, @NonNull FrameLayout roundCornersContainer,
      @NonNull RecyclerView similarStoriesRecyclerView, @NonNull TextView similarStoriesTitle,
      @NonNull Space space) {
    this.rootView = rootView;
    this.decoration = decoration;
    this.messageContainer = messageContainer;
    this.ranking = ranking;
    this.roundCornersContainer = roundCornersContainer;
    this.similarStoriesRecyclerView = similarStoriesRecyclerView;
    this.similarStoriesTitle = similarStoriesTitle;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEpisodeEndLastViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEpisodeEndLastViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) arrives here with a null parent and false, which gives a root without
    // parent layout params. Passing true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.message_episode_end_last_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEpisodeEndLastViewHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its ID to report it.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing. For example, if both
      // decoration and space are absent, the break happens at decoration and only that name
      // appears.
      View decoration = ViewBindings.findChildViewById(rootView, id = R.id.decoration);
      if (decoration == null) {
        break missingId;
      }

      ConstraintLayout messageContainer = (ConstraintLayout) rootView;

      RankingView ranking = ViewBindings.findChildViewById(rootView, id = R.id.ranking);
      if (ranking == null) {
        break missingId;
      }

      FrameLayout roundCornersContainer = ViewBindings.findChildViewById(rootView, id = R.id.roundCornersContainer);
      if (roundCornersContainer == null) {
        break missingId;
      }

      RecyclerView similarStoriesRecyclerView = ViewBindings.findChildViewById(rootView, id = R.id.similarStoriesRecyclerView);
      if (similarStoriesRecyclerView == null) {
        break missingId;
      }

      TextView similarStoriesTitle = ViewBindings.findChildViewById(rootView, id = R.id.similarStoriesTitle);
      if (similarStoriesTitle == null) {
        break missingId;
      }

      Space space = ViewBindings.findChildViewById(rootView, id = R.id.space);
      if (space == null) {
        break missingId;
      }

      return new MessageEpisodeEndLastViewHolderBinding((ConstraintLayout) rootView, decoration,
          messageContainer, ranking, roundCornersContainer, similarStoriesRecyclerView,
          similarStoriesTitle, space);
    }
    // Runs only after a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
