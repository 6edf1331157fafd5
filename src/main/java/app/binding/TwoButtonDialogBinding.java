/*
 * Binds the dialog_buttons_two_horizontal layout, exposing its negative and positive
 * MaterialButtons as final fields. inflate builds the tree and, when requested, adds it to the
 * parent before delegating to bind. bind looks up the negative button first and then the positive
 * one. It returns a full binding or throws naming the first id it could not find.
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

public final class TwoButtonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * Both buttons share a type, so swapping the two arguments here or in bind would compile yet
   * bind each field to the other button.
   */
  private TwoButtonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params during inflation, and attachment is left to addView;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buttons_two_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // If both buttons are missing, the break after the negative lookup means only negativeButton's
    // id is reported.
    missingId: {
      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new TwoButtonDialogBinding((ConstraintLayout) rootView, negativeButton, positiveButton);
    }
    // getResourceName converts the failing int id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
