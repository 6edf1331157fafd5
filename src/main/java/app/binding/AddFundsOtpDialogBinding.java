/*
 * Wraps the views of the dialog_add_funds_otp layout so callers reach them through typed final
 * fields instead of repeated id lookups. Both inflate methods build the view tree and hand its
 * root to bind. bind finds each required child and throws with the missing id's resource name if
 * one is absent. The one-argument inflate is the case with no parent, and each field is set once
 * in the private constructor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.lotojordan.R;

/**
 * One instance holds the views found in one tree; binding another inflated tree needs a new
 * instance from bind or inflate.
 */
public final class AddFundsOtpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputLayout otpInputLayout;

  @NonNull
  public final TextInputEditText otpText;

  @NonNull
  public final MaterialButton submitButton;

  private AddFundsOtpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull TextView messageText,
      @NonNull TextInputLayout otpInputLayout, @NonNull TextInputEditText otpText,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.otpInputLayout = otpInputLayout;
    this.otpText = otpText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFundsOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached; the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFundsOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the adding is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_funds_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFundsOtpDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding the failing id, so only the first missing
    // view in this order is reported; if otpText and submitButton were both absent, the message
    // names otpText's id.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.otpInput;
      TextInputLayout otpInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpInputLayout == null) {
        break missingId;
      }

      id = R.id.otpText;
      TextInputEditText otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or this throws
      // ClassCastException even after all five children were found.
      return new AddFundsOtpDialogBinding((ConstraintLayout) rootView, closeButton, messageText,
          otpInputLayout, otpText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
