/*
 * Binds the two views of the ranking_state_disliked_with_reason layout, changeResponse and reason,
 * to typed fields. inflate adds the layout to the given parent and binds that parent, so the
 * binding's root is the caller's container. bind throws if either view is missing.
 */
package net.solbeno.shortz.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.solbeno.shortz.ranking.R;

public final class RankingStateDislikedWithReasonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView changeResponse;

  @NonNull
  public final TextView reason;

  private RankingStateDislikedWithReasonBinding(@NonNull View rootView,
      @NonNull TextView changeResponse, @NonNull TextView reason) {
    this.rootView = rootView;
    this.changeResponse = changeResponse;
    this.reason = reason;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingStateDislikedWithReasonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the content has to be attached to, and then found
    // inside, a container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ranking_state_disliked_with_reason, parent);
    return bind(parent);
  }

  @NonNull
  public static RankingStateDislikedWithReasonBinding bind(@NonNull View rootView) {
    int id;
    // changeResponse is checked before reason. If both are missing, only changeResponse is named
    // in the error.
    missingId: {
      id = R.id.changeResponse;
      TextView changeResponse = ViewBindings.findChildViewById(rootView, id);
      if (changeResponse == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      return new RankingStateDislikedWithReasonBinding((View) rootView, changeResponse, reason);
    }
    // id still holds whichever lookup failed. For example, a missing reason view produces a
    // message ending in the resource name of R.id.reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
