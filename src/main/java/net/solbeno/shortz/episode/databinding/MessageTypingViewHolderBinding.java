/*
 * Binds the message_typing_view_holder layout, which includes a LottieAnimationView, into one
 * immutable object of view references. inflate turns the layout into a view tree and passes its
 * root to bind. bind looks up each required child in a fixed order and wraps the messageAvatar
 * child in a MessageAvatarBinding. The root is kept both for getRoot and as messageContainer. Any
 * missing child stops binding with a NullPointerException naming the first absent id.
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

import com.airbnb.lottie.LottieAnimationView;

import net.solbeno.shortz.episode.R;

public final class MessageTypingViewHolderBinding implements ViewBinding {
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
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final MessageAvatarBinding messageAvatar;

  @NonNull
  public final ConstraintLayout messageContainer;

  private MessageTypingViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMargin, @NonNull View bubble, @NonNull ConstraintLayout bubbleLayout,
      @NonNull TextView bubbleText, @NonNull TextView characterName,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull MessageAvatarBinding messageAvatar,
      @NonNull ConstraintLayout messageContainer) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.bubble = bubble;
    this.bubbleLayout = bubbleLayout;
    this.bubbleText = bubbleText;
    this.characterName = characterName;
    this.lottieAnimationView = lottieAnimationView;
    this.messageAvatar = messageAvatar;
    this.messageContainer = messageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTypingViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTypingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching is controlled by the flag below; attachToParent true
    // with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.message_typing_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTypingViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the right view. For example, if
    // lottieAnimationView is absent, id holds its id, and messageAvatar is never searched.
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

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.messageAvatar;
      View messageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }
      // The wrap runs only after the null check, so MessageAvatarBinding.bind is always given a
      // found view.
      MessageAvatarBinding binding_messageAvatar = MessageAvatarBinding.bind(messageAvatar);

      // This is the last step before construction, so a root that is not a ConstraintLayout fails
      // with ClassCastException only after every child lookup has succeeded.
      ConstraintLayout messageContainer = (ConstraintLayout) rootView;

      return new MessageTypingViewHolderBinding((ConstraintLayout) rootView, bottomMargin, bubble,
          bubbleLayout, bubbleText, characterName, lottieAnimationView, binding_messageAvatar,
          messageContainer);
    }
    // getResourceName gives the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
