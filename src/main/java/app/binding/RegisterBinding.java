/*
 * Holds typed references to the sixteen child views of the fragment_register layout under a
 * ScrollView root. These include text inputs for name, email, ID number, phone, region, street and
 * both password fields, spinners for country, country of birth and gender, a date input, the
 * agreement checkbox, the disclaimer text and the register button. inflate creates the view tree
 * without attaching it, optionally adds it to the parent, then calls bind. bind resolves every
 * child by ID, stops at the first one missing, and throws with that ID's resource name. No other
 * state is kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.button.LoadingProgressButton;
import com.ixvadex.lotojordan.ui.date.DateInput;
import com.ixvadex.lotojordan.ui.spinner.MaterialSpinner;

/**
 * The TextInputLayout fields are containers; their entered text is read through each layout's
 * getEditText() rather than from these views directly.
 */
public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCheckBox agreementCheckbox;

  @NonNull
  public final TextInputLayout confirmPassword;

  @NonNull
  public final MaterialSpinner countryOfBirthInput;

  @NonNull
  public final MaterialSpinner countrySpinner;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final DateInput dob;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputLayout fullNameInput;

  @NonNull
  public final MaterialSpinner genderInput;

  @NonNull
  public final TextInputLayout idNumberInput;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  @NonNull
  public final TextInputLayout regionInput;

  @NonNull
  public final LoadingProgressButton registerButton;

  @NonNull
  public final TextInputLayout streetInput;

  /**
   * Called only from bind with positional arguments; ten of them share a type with at least one
   * other, so reordering them still compiles but silently binds the wrong views.
   */
  private RegisterBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCheckBox agreementCheckbox, @NonNull TextInputLayout confirmPassword,
      @NonNull MaterialSpinner countryOfBirthInput, @NonNull MaterialSpinner countrySpinner,
      @NonNull TextView disclaimerText, @NonNull DateInput dob, @NonNull TextInputLayout emailInput,
      @NonNull TextInputLayout fullNameInput, @NonNull MaterialSpinner genderInput,
      @NonNull TextInputLayout idNumberInput, @NonNull TextInputLayout password,
      @NonNull LinearLayout phoneLayout, @NonNull TextInputLayout phoneNumberInput,
      @NonNull TextInputLayout regionInput, @NonNull LoadingProgressButton registerButton,
      @NonNull TextInputLayout streetInput) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.confirmPassword = confirmPassword;
    this.countryOfBirthInput = countryOfBirthInput;
    this.countrySpinner = countrySpinner;
    this.disclaimerText = disclaimerText;
    this.dob = dob;
    this.emailInput = emailInput;
    this.fullNameInput = fullNameInput;
    this.genderInput = genderInput;
    this.idNumberInput = idNumberInput;
    this.password = password;
    this.phoneLayout = phoneLayout;
    this.phoneNumberInput = phoneNumberInput;
    this.regionInput = regionInput;
    this.registerButton = registerButton;
    this.streetInput = streetInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ScrollView root itself, which bind casts, while
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing.
    int id;
    missingId: {
      // All sixteen lookups run in alphabetical ID order, so a missing agreementCheckbox is
      // reported before any other missing view.
      id = R.id.agreementCheckbox;
      MaterialCheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      TextInputLayout confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      // MaterialSpinner here and DateInput below are app types; the assignment casts to them, so a
      // view of another type under the ID throws ClassCastException rather than returning null.
      id = R.id.countryOfBirthInput;
      MaterialSpinner countryOfBirthInput = ViewBindings.findChildViewById(rootView, id);
      if (countryOfBirthInput == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      MaterialSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.dob;
      DateInput dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.fullNameInput;
      TextInputLayout fullNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInput == null) {
        break missingId;
      }

      id = R.id.genderInput;
      MaterialSpinner genderInput = ViewBindings.findChildViewById(rootView, id);
      if (genderInput == null) {
        break missingId;
      }

      id = R.id.idNumberInput;
      TextInputLayout idNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (idNumberInput == null) {
        break missingId;
      }

      // The field names password and confirmPassword match their IDs directly, unlike the other
      // inputs, whose IDs end in Input.
      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // phoneLayout and phoneNumberInput are looked up separately, and each is required on its
      // own; either one missing stops the binding.
      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberInput;
      TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.regionInput;
      TextInputLayout regionInput = ViewBindings.findChildViewById(rootView, id);
      if (regionInput == null) {
        break missingId;
      }

      id = R.id.registerButton;
      LoadingProgressButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.streetInput;
      TextInputLayout streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException. The arguments must
      // stay in the constructor's parameter order.
      return new RegisterBinding((ScrollView) rootView, agreementCheckbox, confirmPassword,
          countryOfBirthInput, countrySpinner, disclaimerText, dob, emailInput, fullNameInput,
          genderInput, idNumberInput, password, phoneLayout, phoneNumberInput, regionInput,
          registerButton, streetInput);
    }
    // id still holds the failed lookup; a missing regionInput gives a message ending with
    // com.ixvadex.lotojordan:id/regionInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
