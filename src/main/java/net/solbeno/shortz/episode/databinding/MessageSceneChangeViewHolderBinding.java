/*
 * Binds the message_scene_change_view_holder layout: a ConstraintLayout root with one required
 * TextView named text. inflate creates the view tree and passes it to bind. bind returns the root
 * both from getRoot and as messageContainer, and throws a NullPointerException naming the id when
 * text is missing.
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

public final class MessageSceneChangeViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView text;

  private MessageSceneChangeViewHolderBinding(@NonNull ConstraintLayout rootView,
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
  public static MessageSceneChangeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSceneChangeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching happens through addView only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.message_scene_change_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSceneChangeViewHolderBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a non-ConstraintLayout root throws ClassCastException
    // before any text check.
    ConstraintLayout messageContainer = (ConstraintLayout) rootView;

    int id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      // The exception names the resource as package:id/text rather than the numeric id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MessageSceneChangeViewHolderBinding((ConstraintLayout) rootView, messageContainer,
        text);
  }
}
