/*
 * Binds the consumption_controller_top_episodeend layout: a LinearLayout root holding two buttons,
 * moreStories and nextEpisode, and two image views, restart and share. Either inflate method
 * builds the tree and calls bind. bind finds each child by id and returns the binding, or throws a
 * NullPointerException naming the resource of the first id not found.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;

public final class ConsumptionControllerTopEpisodeendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button moreStories;

  @NonNull
  public final Button nextEpisode;

  @NonNull
  public final ImageView restart;

  @NonNull
  public final ImageView share;

  private ConsumptionControllerTopEpisodeendBinding(@NonNull LinearLayout rootView,
      @NonNull Button moreStories, @NonNull Button nextEpisode, @NonNull ImageView restart,
      @NonNull ImageView share) {
    this.rootView = rootView;
    this.moreStories = moreStories;
    this.nextEpisode = nextEpisode;
    this.restart = restart;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumptionControllerTopEpisodeendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumptionControllerTopEpisodeendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens through addView, so a null
    // parent combined with attachToParent true fails there.
    View root = inflater.inflate(R.layout.consumption_controller_top_episodeend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumptionControllerTopEpisodeendBinding bind(@NonNull View rootView) {
    int id;
    // Checks run moreStories, nextEpisode, restart, share; a null result breaks out of the block
    // with id holding the missing view's id.
    missingId: {
      id = R.id.moreStories;
      Button moreStories = ViewBindings.findChildViewById(rootView, id);
      if (moreStories == null) {
        break missingId;
      }

      id = R.id.nextEpisode;
      Button nextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisode == null) {
        break missingId;
      }

      id = R.id.restart;
      ImageView restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new ConsumptionControllerTopEpisodeendBinding((LinearLayout) rootView, moreStories,
          nextEpisode, restart, share);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
