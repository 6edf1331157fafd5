/*
 * Binds the dialog_buttons_single layout, a ConstraintLayout holding one MaterialButton. inflate
 * creates the tree, attaches it only when asked, and delegates to bind. bind returns the binding
 * or throws with the id's resource name when the button is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvadex.lotojordan.R;

public final class SingleButtonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.button, so a missing-view message names button, not singleButton.
   */
  @NonNull
  public final MaterialButton singleButton;

  private SingleButtonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton singleButton) {
    this.rootView = rootView;
    this.singleButton = singleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and adding to it is done separately; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buttons_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleButtonDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches below the root, so the button cannot be the root view itself.
      id = R.id.button;
      MaterialButton singleButton = ViewBindings.findChildViewById(rootView, id);
      if (singleButton == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws.
      return new SingleButtonDialogBinding((ConstraintLayout) rootView, singleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
