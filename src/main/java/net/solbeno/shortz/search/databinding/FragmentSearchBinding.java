/*
 * Binds the fragment_search layout to typed fields, so a screen can reach its search toolbar,
 * query input, icons, result list, progress, error and empty-state views without repeated lookups.
 * Both inflate methods build the view tree and then delegate to bind. bind looks up each required
 * child by ID under the root and either returns a fully populated binding or throws, naming the
 * first ID it could not find. The layout's root must be a ConstraintLayout because bind casts it,
 * and getRoot hands that same root back so it can be returned from a fragment.
 */
package net.solbeno.shortz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.search.R;
import net.solbeno.ui.core.widget.MainFloatingMenuLayout;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, typed as ConstraintLayout to match the cast
   * done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final TextView emptyViewTitle;

  @NonNull
  public final TextView error;

  @NonNull
  public final MainFloatingMenuLayout floatingMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText queryInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchToolbar;

  /**
   * Private so that instances come only from bind, which passes a view for every argument only
   * after all lookups succeed; no field of a built binding is null.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView clearIcon, @NonNull LinearLayout emptyView,
      @NonNull TextView emptyViewDescription, @NonNull TextView emptyViewTitle,
      @NonNull TextView error, @NonNull MainFloatingMenuLayout floatingMenu,
      @NonNull ProgressBar progressBar, @NonNull EditText queryInput,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIcon,
      @NonNull LinearLayout searchToolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.emptyView = emptyView;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewTitle = emptyViewTitle;
    this.error = error;
    this.floatingMenu = floatingMenu;
    this.progressBar = progressBar;
    this.queryInput = queryInput;
    this.recyclerView = recyclerView;
    this.searchIcon = searchIcon;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters are not built from any container and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes the layout parameters.
    // Attaching is then done by hand with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, once a break leaves the labeled block, it still
    // holds the ID that failed; if emptyView is absent, for example, id equals R.id.emptyView and
    // the message names that resource.
    int id;
    // Lookups run in field order and each break skips the return, so only the first missing view
    // is reported even if several are absent.
    missingId: {
      id = R.id.backIcon;
      // A child found under this ID but of another view class would fail this cast with
      // ClassCastException rather than with the missing-view error.
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewDescription;
      TextView emptyViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDescription == null) {
        break missingId;
      }

      id = R.id.emptyViewTitle;
      TextView emptyViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.floatingMenu;
      MainFloatingMenuLayout floatingMenu =
          (MainFloatingMenuLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatingMenu == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.queryInput;
      EditText queryInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (queryInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      LinearLayout searchToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, backIcon, clearIcon, emptyView,
          emptyViewDescription, emptyViewTitle, error, floatingMenu, progressBar, queryInput,
          recyclerView, searchIcon, searchToolbar);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
