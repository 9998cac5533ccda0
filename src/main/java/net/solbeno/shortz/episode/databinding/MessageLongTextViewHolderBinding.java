/*
 * Binds the message_long_text_view_holder layout, whose ConstraintLayout root holds one required
 * TextView named text. inflate builds the view tree and hands the root to bind. bind exposes that
 * root both through getRoot and as messageContainer. If text cannot be found, bind throws a
 * NullPointerException naming the id.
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

public final class MessageLongTextViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView text;

  private MessageLongTextViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout messageContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLongTextViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLongTextViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then attaches through addView only on request;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.message_long_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLongTextViewHolderBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before text is checked.
    ConstraintLayout messageContainer = (ConstraintLayout) rootView;

    int id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      // The message carries the full package:id/text resource name, not the numeric id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MessageLongTextViewHolderBinding((ConstraintLayout) rootView, messageContainer, text
        );
  }
}
