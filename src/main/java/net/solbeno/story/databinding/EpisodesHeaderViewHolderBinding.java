/*
 * Wraps the views of the episodes header row under a ConstraintLayout root: a lock icon and
 * overlay, a play icon, a preview image and text, and a toggle image. A binding is built either
 * through inflate, which creates the tree from the layout and binds it, or through bind on a root
 * that is already inflated. bind checks the six children in declaration order and stops at the
 * first one it cannot find.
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

import net.solbeno.story.R;

public final class EpisodesHeaderViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView episodeLockedIcon;

  /**
   * Typed as a plain View, so only View methods are available on the overlay; bind does not cast
   * it to a narrower class.
   */
  @NonNull
  public final View episodeLockedOverlay;

  @NonNull
  public final ImageView episodePlayIcon;

  @NonNull
  public final ImageView episodePreviewImage;

  @NonNull
  public final TextView episodePreviewText;

  @NonNull
  public final ImageView toggle;

  private EpisodesHeaderViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView episodeLockedIcon, @NonNull View episodeLockedOverlay,
      @NonNull ImageView episodePlayIcon, @NonNull ImageView episodePreviewImage,
      @NonNull TextView episodePreviewText, @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.episodeLockedIcon = episodeLockedIcon;
    this.episodeLockedOverlay = episodeLockedOverlay;
    this.episodePlayIcon = episodePlayIcon;
    this.episodePreviewImage = episodePreviewImage;
    this.episodePreviewText = episodePreviewText;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodesHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodesHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is left to the addView call below,
    // where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.episodes_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodesHeaderViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.episodeLockedIcon;
      ImageView episodeLockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (episodeLockedIcon == null) {
        break missingId;
      }

      id = R.id.episodeLockedOverlay;
      // The overlay is accepted as any View subtype, so changing its widget class in the layout
      // does not break binding.
      View episodeLockedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (episodeLockedOverlay == null) {
        break missingId;
      }

      id = R.id.episodePlayIcon;
      ImageView episodePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (episodePlayIcon == null) {
        break missingId;
      }

      id = R.id.episodePreviewImage;
      ImageView episodePreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (episodePreviewImage == null) {
        break missingId;
      }

      id = R.id.episodePreviewText;
      TextView episodePreviewText = ViewBindings.findChildViewById(rootView, id);
      if (episodePreviewText == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new EpisodesHeaderViewHolderBinding((ConstraintLayout) rootView, episodeLockedIcon,
          episodeLockedOverlay, episodePlayIcon, episodePreviewImage, episodePreviewText, toggle);
    }
    // Only reached via a break, so id holds the id of the lookup that failed. getResourceName
    // turns it into a name for the message, for example one ending in id/toggle when only the
    // toggle is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
