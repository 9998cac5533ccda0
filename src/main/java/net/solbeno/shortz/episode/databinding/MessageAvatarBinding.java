/*
 * Binds the avatar layout: a FrameLayout root holding an ImageView and a TextView, both required.
 * The inflate overloads create the root and pass it to bind. The narration and emoji row bindings
 * in this package also call bind directly on their avatar view, so a failure here surfaces while
 * those rows are being bound.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;

public final class MessageAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView noAvatar;

  private MessageAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView noAvatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.noAvatar = noAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAvatarBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its ID to report it.
    int id;
    missingId: {
      // id is assigned inside each lookup so that, after a break, it names the view that failed.
      // For example, if avatar is found but noAvatar is not, the exception message carries the
      // resource name for noAvatar, in the form package:id/noAvatar.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id = R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      TextView noAvatar = ViewBindings.findChildViewById(rootView, id = R.id.noAvatar);
      if (noAvatar == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a FrameLayout raises
      // ClassCastException here.
      return new MessageAvatarBinding((FrameLayout) rootView, avatar, noAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
