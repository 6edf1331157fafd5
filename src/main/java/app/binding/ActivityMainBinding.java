/*
 * Inflates or wraps the main activity layout and exposes its child views as typed final fields.
 * Both inflate overloads end in bind, which looks up each required child by id under the root and
 * throws, naming the first id it cannot find. The nested toolbar include is wrapped in its own
 * ToolbarDefaultBinding instead of being exposed as a plain view. The root must be a
 * CoordinatorLayout, because bind casts it to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvadex.lotojordan.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this object, and bind also passes the same object in as the public
   * coordinatorLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Space tabPlayBottomSpace;

  @NonNull
  public final ImageButton tabPlayButton;

  /**
   * Holds a nested binding rather than a view, so the toolbar's inner views are reached through
   * this field's own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarLayout;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull Space tabPlayBottomSpace, @NonNull ImageButton tabPlayButton,
      @NonNull ToolbarDefaultBinding toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.coordinatorLayout = coordinatorLayout;
    this.mainLayout = mainLayout;
    this.tabPlayBottomSpace = tabPlayBottomSpace;
    this.tabPlayButton = tabPlayButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching is done by hand below, so the root is added
    // at most once, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block. Any failed lookup breaks out to the code after the block, where id still
    // holds the id that was not found; a full pass returns from inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The root itself serves as this field and is not looked up, so a root of another type fails
      // here with a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tabPlayBottomSpace;
      Space tabPlayBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (tabPlayBottomSpace == null) {
        break missingId;
      }

      id = R.id.tabPlayButton;
      ImageButton tabPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tabPlayButton == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included toolbar view is bound separately, so checks on its inner views happen in
      // ToolbarDefaultBinding.bind.
      ToolbarDefaultBinding binding_toolbarLayout = ToolbarDefaultBinding.bind(toolbarLayout);

      return new ActivityMainBinding((CoordinatorLayout) rootView, appBarLayout,
          bottomNavigationView, coordinatorLayout, mainLayout, tabPlayBottomSpace, tabPlayButton,
          binding_toolbarLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name, so a
    // missing tabPlayButton, for example, produces a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
