/*
 * Binds the ranking_state_idle layout, two image views named dislike and like and a text prompt,
 * to typed fields. inflate attaches the layout to the given parent and binds that parent, so
 * getRoot returns the caller's container. bind checks the three views in order and throws on the
 * first missing one.
 */
package net.solbeno.shortz.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.solbeno.shortz.ranking.R;

public final class RankingStateIdleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView dislike;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView prompt;

  private RankingStateIdleBinding(@NonNull View rootView, @NonNull ImageView dislike,
      @NonNull ImageView like, @NonNull TextView prompt) {
    this.rootView = rootView;
    this.dislike = dislike;
    this.like = like;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingStateIdleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Content is attached to parent here, so bind searches inside parent rather than a freshly
    // returned view.
    inflater.inflate(R.layout.ranking_state_idle, parent);
    return bind(parent);
  }

  @NonNull
  public static RankingStateIdleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the error path knows which view was not found.
    missingId: {
      id = R.id.dislike;
      // The found view is cast to ImageView. A view with this id of another type throws
      // ClassCastException rather than the missing-id error.
      ImageView dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      return new RankingStateIdleBinding((View) rootView, dislike, like, prompt);
    }
    // Example: if like is missing, the dislike view already found is discarded and the message
    // names R.id.like. The prompt lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
