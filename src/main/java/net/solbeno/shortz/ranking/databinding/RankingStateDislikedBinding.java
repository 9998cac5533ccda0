/*
 * Binds the views of the ranking_state_disliked layout to typed public fields. inflate adds the
 * layout's content to a given parent and then binds that parent. bind looks up nine required child
 * views by id, in a fixed order, and throws on the first one it cannot find. The root kept by the
 * binding is the parent passed in, not a separately inflated view, so getRoot returns the
 * container the layout was added to.
 */
package net.solbeno.shortz.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.solbeno.shortz.ranking.R;

public final class RankingStateDislikedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView changeResponse;

  @NonNull
  public final TextView promptRationale;

  @NonNull
  public final TextView promptTitle;

  @NonNull
  public final TextView reason1;

  @NonNull
  public final TextView reason2;

  @NonNull
  public final TextView reason3;

  @NonNull
  public final TextView reason4;

  @NonNull
  public final TextView reason5;

  @NonNull
  public final TextView reason6;

  /**
   * Private, so bind is the only way to get an instance, which guarantees every field holds a
   * found view.
   */
  private RankingStateDislikedBinding(@NonNull View rootView, @NonNull TextView changeResponse,
      @NonNull TextView promptRationale, @NonNull TextView promptTitle, @NonNull TextView reason1,
      @NonNull TextView reason2, @NonNull TextView reason3, @NonNull TextView reason4,
      @NonNull TextView reason5, @NonNull TextView reason6) {
    this.rootView = rootView;
    this.changeResponse = changeResponse;
    this.promptRationale = promptRationale;
    this.promptTitle = promptTitle;
    this.reason1 = reason1;
    this.reason2 = reason2;
    this.reason3 = reason3;
    this.reason4 = reason4;
    this.reason5 = reason5;
    this.reason6 = reason6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingStateDislikedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent". The layout must be
    // attached to a container, and bind searches that container.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the inflated content to parent.
    // That is why the next line binds parent itself rather than the returned view.
    inflater.inflate(R.layout.ranking_state_disliked, parent);
    return bind(parent);
  }

  @NonNull
  public static RankingStateDislikedBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this block to the error path below. Reaching the return
    // means all nine views were present.
    missingId: {
      id = R.id.changeResponse;
      // The result is cast to the declared type. A view with this id but a different class throws
      // ClassCastException instead of reaching the missing-id error.
      TextView changeResponse = ViewBindings.findChildViewById(rootView, id);
      if (changeResponse == null) {
        break missingId;
      }

      id = R.id.promptRationale;
      TextView promptRationale = ViewBindings.findChildViewById(rootView, id);
      if (promptRationale == null) {
        break missingId;
      }

      id = R.id.promptTitle;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      id = R.id.reason1;
      TextView reason1 = ViewBindings.findChildViewById(rootView, id);
      if (reason1 == null) {
        break missingId;
      }

      id = R.id.reason2;
      TextView reason2 = ViewBindings.findChildViewById(rootView, id);
      if (reason2 == null) {
        break missingId;
      }

      id = R.id.reason3;
      TextView reason3 = ViewBindings.findChildViewById(rootView, id);
      if (reason3 == null) {
        break missingId;
      }

      id = R.id.reason4;
      TextView reason4 = ViewBindings.findChildViewById(rootView, id);
      if (reason4 == null) {
        break missingId;
      }

      id = R.id.reason5;
      TextView reason5 = ViewBindings.findChildViewById(rootView, id);
      if (reason5 == null) {
        break missingId;
      }

      id = R.id.reason6;
      TextView reason6 = ViewBindings.findChildViewById(rootView, id);
      if (reason6 == null) {
        break missingId;
      }

      return new RankingStateDislikedBinding((View) rootView, changeResponse, promptRationale,
          promptTitle, reason1, reason2, reason3, reason4, reason5, reason6);
    }
    // Example: if reason3 is absent, id still holds R.id.reason3, and the message ends with that
    // id's full resource name. Lookups stop at the first gap, so any later missing views go
    // unreported. An id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
