/*
 * Holds typed references to the three password inputs and the submit button of the
 * fragment_change_password layout. inflate creates the view tree detached, optionally adds it to
 * the parent, then passes the root to bind. bind looks up each child by ID and only builds the
 * binding once every one is found; otherwise it throws with the resource name of the first missing
 * ID. The instance keeps no other state, and getRoot returns the ConstraintLayout root.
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

import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.button.LoadingProgressButton;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout confirmNewPasswordInput;

  @NonNull
  public final TextInputLayout newPasswordInput;

  @NonNull
  public final TextInputLayout oldPasswordInput;

  @NonNull
  public final LoadingProgressButton submitButton;

  private ChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout confirmNewPasswordInput, @NonNull TextInputLayout newPasswordInput,
      @NonNull TextInputLayout oldPasswordInput, @NonNull LoadingProgressButton submitButton) {
    this.rootView = rootView;
    this.confirmNewPasswordInput = confirmNewPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, not the parent,
    // so bind gets the view it casts.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, so if several views are missing the exception names
      // the confirmation input first.
      id = R.id.confirmNewPasswordInput;
      TextInputLayout confirmNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordInput == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      TextInputLayout newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.oldPasswordInput;
      TextInputLayout oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // The result is cast to LoadingProgressButton on assignment, so a view of another type under
      // this ID throws ClassCastException before the null check.
      LoadingProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root has another type throws
      // ClassCastException.
      return new ChangePasswordBinding((ConstraintLayout) rootView, confirmNewPasswordInput,
          newPasswordInput, oldPasswordInput, submitButton);
    }
    // Reached only after a break, with id still set to the lookup that failed; for
    // newPasswordInput the message ends with com.ixvadex.lotojordan:id/newPasswordInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
