/*
 * Binds the middle episode-end row, a layout whose root FrameLayout is itself the message
 * container and has no required children. bind therefore does no ID lookups and cannot raise the
 * missing-view error that the other bindings use.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import net.solbeno.shortz.episode.R;

public final class MessageEpisodeEndMiddleViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout messageContainer;

  private MessageEpisodeEndMiddleViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout messageContainer) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEpisodeEndMiddleViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEpisodeEndMiddleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_episode_end_middle_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEpisodeEndMiddleViewHolderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation besides the cast. A null root
    // fails here with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type fails this cast with ClassCastException.
    FrameLayout messageContainer = (FrameLayout) rootView;

    return new MessageEpisodeEndMiddleViewHolderBinding((FrameLayout) rootView, messageContainer);
  }
}
