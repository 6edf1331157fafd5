/*
 * Wraps the forgot-password layout, rooted in a ConstraintLayout, in a holder of a header
 * TextView, a nextButton MaterialButton and an otpInput TextInputLayout. bind resolves them in the
 * order header, nextButton, otpInput, the same order the constructor takes them. It throws at the
 * first one that is missing instead of returning a partly filled holder.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.lotojordan.R;

public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputLayout otpInput;

  private ForgotPasswordBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView header, @NonNull final MaterialButton nextButton,
      @NonNull final TextInputLayout otpInput) {
    this.rootView = rootView;
    this.header = header;
    this.nextButton = nextButton;
    this.otpInput = otpInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent only controls the addView call below; inflation itself never attaches the
    // view. A true flag therefore needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.header;
      final TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // If header was found but this lookup fails, id now holds R.id.nextButton. The exception
      // then reports nextButton, and otpInput is never looked up.
      id = R.id.nextButton;
      final MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.otpInput;
      final TextInputLayout otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new ForgotPasswordBinding((ConstraintLayout) rootView, header, nextButton, otpInput);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
