/*
 * Binds a one-time-code dialog laid out in a ConstraintLayout. It holds a message text, a code
 * TextInputLayout with its TextInputEditText, a resend MaterialButton, a resend text and a submit
 * MaterialButton. Two inflate overloads lead to bind, which resolves the six children in a fixed
 * order and builds the binding from them. If any child is absent, bind instead throws a
 * NullPointerException naming the first one missing.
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

public final class WhatsappOtpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * otpInput is the TextInputLayout and otpText is the TextInputEditText, each found separately by
   * id. The entered text is read from otpText, while TextInputLayout methods such as setError are
   * called on otpInput.
   */
  @NonNull
  public final TextInputLayout otpInput;

  @NonNull
  public final TextInputEditText otpText;

  @NonNull
  public final MaterialButton resendOTPButton;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final MaterialButton submitButton;

  private WhatsappOtpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText, @NonNull TextInputLayout otpInput,
      @NonNull TextInputEditText otpText, @NonNull MaterialButton resendOTPButton,
      @NonNull TextView resendText, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.otpInput = otpInput;
    this.otpText = otpText;
    this.resendOTPButton = resendOTPButton;
    this.resendText = resendText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, the inflater
   * cannot generate layout parameters for the root, so the layout_ attributes on the root in XML
   * are dropped.
   */
  @NonNull
  public static WhatsappOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsappOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_whatsapp_funds_otp, parent, false);
    // Only the three-argument overload can reach this line with attachToParent true, because the
    // short overload always passes false; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsappOtpDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    // The lookup order is messageText, otpInput, otpText, resendOTPButton, resendText,
    // submitButton. If otpInput is absent, otpText is never searched even when it is present.
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.otpInput;
      TextInputLayout otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.otpText;
      TextInputEditText otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
        break missingId;
      }

      id = R.id.resendOTPButton;
      MaterialButton resendOTPButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOTPButton == null) {
        break missingId;
      }

      id = R.id.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new WhatsappOtpDialogBinding((ConstraintLayout) rootView, messageText, otpInput,
          otpText, resendOTPButton, resendText, submitButton);
    }
    // Only a break reaches this point, after which getResourceName converts the failed id to its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
