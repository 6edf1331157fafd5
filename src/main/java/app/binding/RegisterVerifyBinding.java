/*
 * Wraps the register-verify layout, rooted in a ConstraintLayout, in a holder of a header
 * TextView, an otpInput TextInputLayout and a LoadingProgressButton. inflate creates the tree from
 * fragment_register_verify and delegates to bind. bind requires all three children and throws,
 * naming the first one that is missing.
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

public final class RegisterVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextInputLayout otpInput;

  /**
   * LoadingProgressButton comes from the app's ui.button package. The generic lookup casts to it,
   * so a different view type under verifyButton would throw ClassCastException.
   */
  @NonNull
  public final LoadingProgressButton verifyButton;

  private RegisterVerifyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView header, @NonNull final TextInputLayout otpInput,
      @NonNull final LoadingProgressButton verifyButton) {
    this.rootView = rootView;
    this.header = header;
    this.otpInput = otpInput;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterVerifyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only to shape layout params; attaching is left to the check below. That
    // check needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_register_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterVerifyBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.header;
      final TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.otpInput;
      final TextInputLayout otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      // If header and otpInput are found but this lookup fails, id is R.id.verifyButton and the
      // message names verifyButton.
      final LoadingProgressButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      return new RegisterVerifyBinding((ConstraintLayout) rootView, header, otpInput,
          verifyButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
