/*
 * Inflates the avatar picker bottom sheet layout and holds typed references to its camera and
 * gallery picker rows and their icons. inflate creates the view tree detached, optionally adds it
 * to a parent, then hands the root to bind. bind looks up each child by ID and either builds the
 * binding or throws, naming the first missing view. The root must be a LinearLayout, because bind
 * casts it.
 */
package net.solbeno.ui.core.databinding;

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

import net.solbeno.ui.core.R;

/**
 * A view binding for net.solbeno.ui.core.R.layout.bottom_sheet_avatar_picker, providing direct access to its views.
 */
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
    // Passes no parent, so the root is not attached and no parent-derived layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAvatarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout's own root rather than
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_avatar_picker, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAvatarPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break lets the code below report
    // exactly the view not found. The order cameraIcon, cameraPicker, galleryIcon, galleryPicker
    // decides which name is reported when several are missing.
    missingId: {
      id = R.id.cameraIcon;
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

      return new BottomSheetAvatarPickerBinding((LinearLayout) rootView, cameraIcon, cameraPicker,
          galleryIcon, galleryPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
