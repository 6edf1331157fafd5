/*
 * Wraps the reset-password layout, rooted in a ConstraintLayout, in a holder of two
 * TextInputLayouts for the new password and its confirmation, a header TextView and a
 * LoadingProgressButton to submit. bind checks the ids in the order confirmNewPasswordInput,
 * header, newPasswordInput, submitButton, so the confirmation field is checked before the first
 * password field. It stops at the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.button.LoadingProgressButton;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout confirmNewPasswordInput;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextInputLayout newPasswordInput;

  @NonNull
  public final LoadingProgressButton submitButton;

  /**
   * The parameters follow the same order as the lookups in bind. The two TextInputLayout arguments
   * share a type, so swapping them here would still compile.
   */
  private ResetPasswordBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextInputLayout confirmNewPasswordInput, @NonNull final TextView header,
      @NonNull final TextInputLayout newPasswordInput,
      @NonNull final LoadingProgressButton submitButton) {
    this.rootView = rootView;
    this.confirmNewPasswordInput = confirmNewPasswordInput;
    this.header = header;
    this.newPasswordInput = newPasswordInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated with attach set to false, so attachment happens at most once, through
    // the addView below. That call needs parent non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.confirmNewPasswordInput;
      final TextInputLayout confirmNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordInput == null) {
        break missingId;
      }

      id = R.id.header;
      final TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      final TextInputLayout newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // This submitButton is a LoadingProgressButton, unlike the MaterialButton under the same id
      // in DeleteAccountConfirmationBinding; each binding is tied to its own layout.
      final LoadingProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ResetPasswordBinding((ConstraintLayout) rootView, confirmNewPasswordInput, header,
          newPasswordInput, submitButton);
    }
    // Reached only by break. For example, a layout missing only header stops at the second lookup
    // and reports header.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
