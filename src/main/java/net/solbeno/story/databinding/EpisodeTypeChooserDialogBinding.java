/*
 * Binds the episode type chooser dialog layout, a ConstraintLayout root holding three buttons, to
 * typed fields. inflate builds the view tree from the layout resource and hands it to bind. bind
 * looks up each button by id and either returns a binding holding all three or throws, naming the
 * first missing id. The single-argument inflate inflates with no parent and no attachment.
 */
package net.solbeno.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.story.R;

public final class EpisodeTypeChooserDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button audioCallToAction;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button textCallToAction;

  private EpisodeTypeChooserDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button audioCallToAction, @NonNull Button dismissButton,
      @NonNull Button textCallToAction) {
    this.rootView = rootView;
    this.audioCallToAction = audioCallToAction;
    this.dismissButton = dismissButton;
    this.textCallToAction = textCallToAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeTypeChooserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeTypeChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here, so the root gets parent-derived layout params without being
    // added to the parent. The addView below does the attaching, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.episode_type_chooser_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeTypeChooserDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audioCallToAction;
      Button audioCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (audioCallToAction == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.textCallToAction;
      Button textCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (textCallToAction == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new EpisodeTypeChooserDialogBinding((ConstraintLayout) rootView, audioCallToAction,
          dismissButton, textCallToAction);
    }
    // Turns the recorded numeric id into its resource name, in the form package:id/dismissButton
    // when dismissButton was the missing one, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
