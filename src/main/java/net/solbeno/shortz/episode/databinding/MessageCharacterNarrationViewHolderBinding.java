/*
 * Binds a character-narration message row: a ConstraintLayout root that is also the message
 * container, plus name, position, text and spacer views and a nested avatar binding. Inflating and
 * binding directly both end in bind, which checks the children in a fixed order and stops at the
 * first absent one, reporting its resource name. The avatar is found as a plain view and then
 * handed to MessageAvatarBinding.bind, so one object holds references into two layouts.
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

public final class MessageCharacterNarrationViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final MessageAvatarBinding messageAvatar;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView positionNr;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout textLayout;

  private MessageCharacterNarrationViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMargin, @NonNull TextView characterName,
      @NonNull MessageAvatarBinding messageAvatar, @NonNull ConstraintLayout messageContainer,
      @NonNull TextView positionNr, @NonNull TextView text,
      @NonNull ConstraintLayout textLayout) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.characterName = characterName;
    this.messageAvatar = messageAvatar;
    this.messageContainer = messageContainer;
    this.positionNr = positionNr;
    this.text = text;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCharacterNarrationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCharacterNarrationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_character_narration_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCharacterNarrationViewHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its ID to report it.
    int id;
    missingId: {
      View bottomMargin = ViewBindings.findChildViewById(rootView, id = R.id.bottomMargin);
      if (bottomMargin == null) {
        break missingId;
      }

      TextView characterName = ViewBindings.findChildViewById(rootView, id = R.id.characterName);
      if (characterName == null) {
        break missingId;
      }

      // If the avatar view exists but lacks its own children, the nested bind throws with the
      // inner ID (avatar or noAvatar). That happens before positionNr, text or textLayout are
      // checked.
      View messageAvatar = ViewBindings.findChildViewById(rootView, id = R.id.messageAvatar);
      if (messageAvatar == null) {
        break missingId;
      }
      MessageAvatarBinding binding_messageAvatar = MessageAvatarBinding.bind(messageAvatar);

      // Taken from the root, not searched for, so it needs no ID and cannot trigger the
      // missing-view path.
      ConstraintLayout messageContainer = (ConstraintLayout) rootView;

      id = R.id.positionNr;
      TextView positionNr = ViewBindings.findChildViewById(rootView, id);
      if (positionNr == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new MessageCharacterNarrationViewHolderBinding((ConstraintLayout) rootView,
          bottomMargin, characterName, binding_messageAvatar, messageContainer, positionNr, text,
          textLayout);
    }
    // Reached only through a break. getResourceName turns the stored int ID into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
