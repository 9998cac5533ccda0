/*
 * Binds the message_regular_view_holder layout into an immutable set of view references. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind finds each
 * required child by id in a fixed order and wraps the messageAvatar child in a
 * MessageAvatarBinding. The ConstraintLayout root doubles as messageContainer. The first absent
 * child ends binding with a NullPointerException that carries that child's resource name.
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

public final class MessageRegularViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final View bubble;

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

  private MessageRegularViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMargin, @NonNull View bubble, @NonNull ConstraintLayout bubbleLayout,
      @NonNull TextView bubbleText, @NonNull TextView characterName,
      @NonNull MessageAvatarBinding messageAvatar, @NonNull ConstraintLayout messageContainer,
      @NonNull TextView positionNr) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.bubble = bubble;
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
  public static MessageRegularViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRegularViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; addView below does it instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_regular_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRegularViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a break leaves the block it still names the view
    // that failed. For example, a missing bubbleText reports bubbleText, and characterName,
    // messageAvatar and positionNr are skipped.
    missingId: {
      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.bubble;
      View bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bubbleLayout;
      ConstraintLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.bubbleText;
      TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.characterName;
      TextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.messageAvatar;
      View messageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so MessageAvatarBinding.bind always gets a
      // found view.
      MessageAvatarBinding binding_messageAvatar = MessageAvatarBinding.bind(messageAvatar);

      // The root cannot be found by findChildViewById, which searches children only, so it is cast
      // directly. A root that is not a ConstraintLayout throws ClassCastException here, before
      // positionNr is looked up.
      ConstraintLayout messageContainer = (ConstraintLayout) rootView;

      id = R.id.positionNr;
      TextView positionNr = ViewBindings.findChildViewById(rootView, id);
      if (positionNr == null) {
        break missingId;
      }

      return new MessageRegularViewHolderBinding((ConstraintLayout) rootView, bottomMargin, bubble,
          bubbleLayout, bubbleText, characterName, binding_messageAvatar, messageContainer,
          positionNr);
    }
    // Resolves the saved id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
