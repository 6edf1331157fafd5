/*
 * Binds the default toolbar layout, a ConstraintLayout holding an action menu view, a logo image,
 * a back button and a title text. inflate creates the layout and hands its root to bind, which
 * looks up the four child IDs in order and throws a NullPointerException naming the first one
 * missing. The root itself is referenced twice, as the private root and as the public topBar
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvadex.lotojordan.R;

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionMenuView actionMenuView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topBarText;

  private ToolbarDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionMenuView actionMenuView, @NonNull ImageView appLogo,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout topBar,
      @NonNull TextView topBarText) {
    this.rootView = rootView;
    this.actionMenuView = actionMenuView;
    this.appLogo = appLogo;
    this.backButton = backButton;
    this.topBar = topBar;
    this.topBarText = topBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's own layout_ attributes are not turned into
    // layout parameters, so whoever adds the view later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the one-argument overload, a non-null parent here lets the inflater build layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionMenuView;
      ActionMenuView actionMenuView = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuView == null) {
        break missingId;
      }

      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root layout itself serves as the top bar.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      id = R.id.topBarText;
      TextView topBarText = ViewBindings.findChildViewById(rootView, id);
      if (topBarText == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as topBar, because findChildViewById searches only
      // below the root and would never return the root by its own ID.
      return new ToolbarDefaultBinding((ConstraintLayout) rootView, actionMenuView, appLogo,
          backButton, topBar, topBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
