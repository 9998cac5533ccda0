/*
 * Holds typed references to the seven child views of a story card. inflate builds
 * R.layout.item_story, optionally adds it to a parent, and passes the root to bind. bind resolves
 * every child by id in one pass and fails on the first one missing. Callers then set thumbnail,
 * badges, identifier and progress through the final public fields.
 */
package net.solbeno.shortz.ui.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.ui.model.R;

/**
 * Binds a story card: thumbnail, status and audio badges, info icon, episode identifier and
 * progress. The root must be a ConstraintLayout (the layout uses an AspectRatioConstraintLayout).
 */
public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioBadge;

  @NonNull
  public final TextView episodeIdentifier;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView thumb;

  private ItemStoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioBadge,
      @NonNull TextView episodeIdentifier, @NonNull ImageView info,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView status,
      @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.audioBadge = audioBadge;
    this.episodeIdentifier = episodeIdentifier;
    this.info = info;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.status = status;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is attached by whoever holds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    // Adding after inflation keeps bind working on the card's own root rather than the parent the
    // inflater would return if asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The constructor runs only after all seven lookups succeed, so every field of a returned
    // binding is non-null.
    missingId: {
      // Lookups run in alphabetical order of field name, from audioBadge to thumb. For example, a
      // layout missing both progressText and thumb reports progressText.
      id = R.id.audioBadge;
      TextView audioBadge = ViewBindings.findChildViewById(rootView, id);
      if (audioBadge == null) {
        break missingId;
      }

      id = R.id.episodeIdentifier;
      TextView episodeIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (episodeIdentifier == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A plain ProgressBar type is expected; a view with this id of another class would fail when
      // the result is assigned.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemStoryBinding((ConstraintLayout) rootView, audioBadge, episodeIdentifier, info,
          progressBar, progressText, status, thumb);
    }
    // Reached only when a required view is missing; its id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers either receive a fully bound card or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
