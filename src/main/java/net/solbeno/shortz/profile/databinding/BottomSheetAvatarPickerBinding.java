/*
 * Holds typed references to the views of the avatar picker bottom sheet. inflate creates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind looks up four required
 * children and fails with the missing id's resource name. getRoot returns that root, which must be
 * a LinearLayout.
 */
package net.solbeno.shortz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.profile.R;

public final class BottomSheetAvatarPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ConstraintLayout cameraPicker;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final ConstraintLayout galleryPicker;

  private BottomSheetAvatarPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraIcon, @NonNull ConstraintLayout cameraPicker,
      @NonNull ImageView galleryIcon, @NonNull ConstraintLayout galleryPicker) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.cameraPicker = cameraPicker;
    this.galleryIcon = galleryIcon;
    this.galleryPicker = galleryPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAvatarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the layout's root-level layout attributes into
    // LayoutParams, so the caller supplies them when adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAvatarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, and the view is added by hand, so bind always receives
    // the inflated root rather than the parent. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_avatar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAvatarPickerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.cameraIcon;
      // findChildViewById searches the root's child subtrees and returns null on a miss instead of
      // throwing, which is what lets each step break out.
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.cameraPicker;
      ConstraintLayout cameraPicker = ViewBindings.findChildViewById(rootView, id);
      if (cameraPicker == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.galleryPicker;
      ConstraintLayout galleryPicker = ViewBindings.findChildViewById(rootView, id);
      if (galleryPicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomSheetAvatarPickerBinding((LinearLayout) rootView, cameraIcon, cameraPicker,
          galleryIcon, galleryPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if galleryIcon is absent, id still holds R.id.galleryIcon at the break, so the
    // message names that id and galleryPicker is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
