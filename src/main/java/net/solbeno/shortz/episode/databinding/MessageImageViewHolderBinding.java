/*
 * Binds the message_image_view_holder layout into one object of view references. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks up each required child
 * by id, in a fixed order, and builds an immutable holder of public final fields. The
 * messageAvatar child is wrapped in its own MessageAvatarBinding, and messageContainer is the root
 * itself. If a child is absent, binding stops with a NullPointerException naming the first missing
 * id.
 */
package net.solbeno.shortz.episode.databinding;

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

import net.solbeno.shortz.episode.R;

public final class MessageImageViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final TextView imageRestrictedText;

  @NonNull
  public final MessageAvatarBinding messageAvatar;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView positionNr;

  private MessageImageViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMargin, @NonNull ConstraintLayout bubbleLayout,
      @NonNull TextView characterName, @NonNull ImageView imageContainer,
      @NonNull View imageOverlay, @NonNull TextView imageRestrictedText,
      @NonNull MessageAvatarBinding messageAvatar, @NonNull ConstraintLayout messageContainer,
      @NonNull TextView positionNr) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.bubbleLayout = bubbleLayout;
    this.characterName = characterName;
    this.imageContainer = imageContainer;
    this.imageOverlay = imageOverlay;
    this.imageRestrictedText = imageRestrictedText;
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
  public static MessageImageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageImageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params; attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_image_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageImageViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view in this order. For example, with imageOverlay absent, the checks stop there and
    // imageRestrictedText, messageAvatar and positionNr are never looked up.
    missingId: {
      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.bubbleLayout;
      ConstraintLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.characterName;
      TextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageOverlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.imageRestrictedText;
      TextView imageRestrictedText = ViewBindings.findChildViewById(rootView, id);
      if (imageRestrictedText == null) {
        break missingId;
      }

      id = R.id.messageAvatar;
      View messageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }
      // The avatar view is wrapped only after the null check, so MessageAvatarBinding.bind never
      // receives null.
      MessageAvatarBinding binding_messageAvatar = MessageAvatarBinding.bind(messageAvatar);

      // The root serves as messageContainer, since findChildViewById searches the root's children
      // rather than the root itself. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, and that happens only after the earlier lookups have succeeded.
      ConstraintLayout messageContainer = (ConstraintLayout) rootView;

      id = R.id.positionNr;
      TextView positionNr = ViewBindings.findChildViewById(rootView, id);
      if (positionNr == null) {
        break missingId;
      }

      return new MessageImageViewHolderBinding((ConstraintLayout) rootView, bottomMargin,
          bubbleLayout, characterName, imageContainer, imageOverlay, imageRestrictedText,
          binding_messageAvatar, messageContainer, positionNr);
    }
    // getResourceName returns the package:id/name form, so the message ends with something like
    // :id/imageOverlay after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
