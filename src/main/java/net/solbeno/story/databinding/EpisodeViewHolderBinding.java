/*
 * Gives typed access to the views of one episode list row: a ConstraintLayout root with two
 * images, a locked-state text, a percentage text, a linear progress indicator and a title. inflate
 * creates the row from its layout, optionally attaches it, and hands the root to bind. bind
 * resolves the six children in a fixed order and returns the binding only when all of them are
 * present. The fields are final and set once, so a binding stays tied to the root it was built
 * from.
 */
package net.solbeno.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.solbeno.story.R;

public final class EpisodeViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completedMark;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lockedMark;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView title;

  private EpisodeViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completedMark, @NonNull ImageView image, @NonNull TextView lockedMark,
      @NonNull TextView percentage, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.completedMark = completedMark;
    this.image = image;
    this.lockedMark = lockedMark;
    this.percentage = percentage;
    this.progressIndicator = progressIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so layout params are computed from it, but never lets the inflater attach;
    // attaching happens once, below. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.episode_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.completedMark;
      // The id is assigned before each lookup, so when a lookup returns null the value left in id
      // is exactly the one reported. For example, a row missing only percentage passes the first
      // three checks and exits with id set to R.id.percentage.
      ImageView completedMark = ViewBindings.findChildViewById(rootView, id);
      if (completedMark == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lockedMark;
      TextView lockedMark = ViewBindings.findChildViewById(rootView, id);
      if (lockedMark == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new EpisodeViewHolderBinding((ConstraintLayout) rootView, completedMark, image,
          lockedMark, percentage, progressIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
