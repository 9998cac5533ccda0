/*
 * Binds an emoji message row. Its root ConstraintLayout doubles as the message container and holds
 * a bubble layout with its text, a character name, a position label, a bottom spacer view and a
 * nested avatar binding. bind walks the children in a fixed order (bottomMargin, bubbleLayout,
 * bubbleText, characterName, messageAvatar, positionNr), and the first missing one ends the walk
 * with a NullPointerException naming it. Both inflate overloads reach the same bind, so a layout
 * change that drops or renames any of these IDs fails at inflate or bind time rather than later.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;

public final class MessageEmojiViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final MessageAvatarBinding messageAvatar;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView positionNr;

  private MessageEmojiViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMargin, @NonNull ConstraintLayout bubbleLayout,
      @NonNull TextView bubbleText, @NonNull TextView characterName,
      @NonNull MessageAvatarBinding messageAvatar, @NonNull ConstraintLayout messageContainer,
      @NonNull TextView positionNr) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.bubbleLayout = bubbleLayout;
    this.bubbleText = bubbleText;
    this.characterName = characterName;
    this.messageAvatar = messageAvatar;
    this.messageContainer = messageContainer;
    this.positionNr = positionNr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEmojiViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEmojiViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is left to the explicit addView so
    // that bind always receives this layout's own root; inflating with attach set to true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.message_emoji_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEmojiViewHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its ID to report it.
    int id;
    missingId: {
      View bottomMargin = ViewBindings.findChildViewById(rootView, id = R.id.bottomMargin);
      if (bottomMargin == null) {
        break missingId;
      }

      ConstraintLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id = R.id.bubbleLayout);
      if (bubbleLayout == null) {
        break missingId;
      }

      TextView bubbleText = ViewBindings.findChildViewById(rootView, id = R.id.bubbleText);
      if (bubbleText == null) {
        break missingId;
      }

      TextView characterName = ViewBindings.findChildViewById(rootView, id = R.id.characterName);
      if (characterName == null) {
        break missingId;
      }

      View messageAvatar = ViewBindings.findChildViewById(rootView, id = R.id.messageAvatar);
      if (messageAvatar == null) {
        break missingId;
      }
      // MessageAvatarBinding.bind checks the avatar view's children here. A missing avatar or
      // noAvatar child therefore throws before positionNr is looked up, and the message names the
      // inner ID.
      MessageAvatarBinding binding_messageAvatar = MessageAvatarBinding.bind(messageAvatar);

      ConstraintLayout messageContainer = (ConstraintLayout) rootView;

      id = R.id.positionNr;
      TextView positionNr = ViewBindings.findChildViewById(rootView, id);
      if (positionNr == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as messageContainer.
      return new MessageEmojiViewHolderBinding((ConstraintLayout) rootView, bottomMargin,
          bubbleLayout, bubbleText, characterName, binding_messageAvatar, messageContainer,
          positionNr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
