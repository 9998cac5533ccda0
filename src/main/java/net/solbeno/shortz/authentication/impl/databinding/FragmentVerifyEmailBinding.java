/*
 * Gives a fragment typed, direct access to the views of the verify-email layout, so it does not
 * have to look them up by ID again and again. inflate builds the view tree from
 * R.layout.fragment_verify_email, can add it to a parent, and then passes the root to bind. bind
 * finds each required child by ID. It either builds the binding from all of them or throws with
 * the name of the first ID it could not find. The root must be a CoordinatorLayout: bind casts it,
 * and that one object is both getRoot() and itemPageContainer.
 */
package net.solbeno.shortz.authentication.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import net.solbeno.shortz.authentication.features.email.verify.CodeEditText;
import net.solbeno.shortz.authentication.impl.R;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. Every field is final and set once there.
 */
public final class FragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView codeDescription;

  @NonNull
  public final TextView digitFive;

  @NonNull
  public final TextView digitFour;

  @NonNull
  public final TextView digitOne;

  @NonNull
  public final TextView digitSix;

  @NonNull
  public final TextView digitThree;

  @NonNull
  public final TextView digitTwo;

  @NonNull
  public final TextInputLayout errorLine;

  @NonNull
  public final CoordinatorLayout itemPageContainer;

  @NonNull
  public final CodeEditText numberInputField;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final MaterialButton resend;

  @NonNull
  public final MaterialButton restart;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final TextView verifyDescription;

  private FragmentVerifyEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView codeDescription, @NonNull TextView digitFive,
      @NonNull TextView digitFour, @NonNull TextView digitOne, @NonNull TextView digitSix,
      @NonNull TextView digitThree, @NonNull TextView digitTwo,
      @NonNull TextInputLayout errorLine, @NonNull CoordinatorLayout itemPageContainer,
      @NonNull CodeEditText numberInputField, @NonNull FrameLayout progressOverlay,
      @NonNull MaterialButton resend, @NonNull MaterialButton restart,
      @NonNull MaterialTextView title, @NonNull Toolbar toolbarView,
      @NonNull TextView verifyDescription) {
    this.rootView = rootView;
    this.codeDescription = codeDescription;
    this.digitFive = digitFive;
    this.digitFour = digitFour;
    this.digitOne = digitOne;
    this.digitSix = digitSix;
    this.digitThree = digitThree;
    this.digitTwo = digitTwo;
    this.errorLine = errorLine;
    this.itemPageContainer = itemPageContainer;
    this.numberInputField = numberInputField;
    this.progressOverlay = progressOverlay;
    this.resend = resend;
    this.restart = restart;
    this.title = title;
    this.toolbarView = toolbarView;
    this.verifyDescription = verifyDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build the root's layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated layout root rather than the
    // parent. Attaching is done by hand below, so the binding is always built on the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView is invoked
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      id = R.id.codeDescription;
      // findChildViewById searches the descendants of rootView for the ID. Its generic return is
      // cast to the declared type, so a view of another class under this ID fails with a
      // ClassCastException rather than a missing-view error.
      TextView codeDescription = ViewBindings.findChildViewById(rootView, id);
      if (codeDescription == null) {
        break missingId;
      }

      id = R.id.digitFive;
      TextView digitFive = ViewBindings.findChildViewById(rootView, id);
      if (digitFive == null) {
        break missingId;
      }

      id = R.id.digitFour;
      TextView digitFour = ViewBindings.findChildViewById(rootView, id);
      if (digitFour == null) {
        break missingId;
      }

      id = R.id.digitOne;
      TextView digitOne = ViewBindings.findChildViewById(rootView, id);
      if (digitOne == null) {
        break missingId;
      }

      id = R.id.digitSix;
      TextView digitSix = ViewBindings.findChildViewById(rootView, id);
      if (digitSix == null) {
        break missingId;
      }

      id = R.id.digitThree;
      TextView digitThree = ViewBindings.findChildViewById(rootView, id);
      if (digitThree == null) {
        break missingId;
      }

      id = R.id.digitTwo;
      TextView digitTwo = ViewBindings.findChildViewById(rootView, id);
      if (digitTwo == null) {
        break missingId;
      }

      id = R.id.errorLine;
      TextInputLayout errorLine = ViewBindings.findChildViewById(rootView, id);
      if (errorLine == null) {
        break missingId;
      }

      // The cast happens only after the eight lookups above have succeeded. So a root of the wrong
      // class with an earlier view missing gives the missing-view exception, not a
      // ClassCastException.
      CoordinatorLayout itemPageContainer = (CoordinatorLayout) rootView;

      id = R.id.numberInputField;
      CodeEditText numberInputField = ViewBindings.findChildViewById(rootView, id);
      if (numberInputField == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.resend;
      MaterialButton resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.restart;
      MaterialButton restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.verifyDescription;
      TextView verifyDescription = ViewBindings.findChildViewById(rootView, id);
      if (verifyDescription == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. This keeps the @NonNull contract on all
      // public fields.
      return new FragmentVerifyEmailBinding((CoordinatorLayout) rootView, codeDescription,
          digitFive, digitFour, digitOne, digitSix, digitThree, digitTwo, errorLine,
          itemPageContainer, numberInputField, progressOverlay, resend, restart, title,
          toolbarView, verifyDescription);
    }
    // id still holds the ID that failed, because it was assigned just before the lookup that broke
    // out. getResourceName turns it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
