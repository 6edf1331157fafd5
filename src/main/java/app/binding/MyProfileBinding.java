/*
 * Binds a profile form held in a ScrollView. It has TextInputLayouts for full name, email, phone
 * number, ID number, region and street, and MaterialSpinners for gender, country and country of
 * birth. It also has a DateInput, a LoadingProgressButton with the save id, a MaterialButton for
 * the password change, and a TextView with the delete-account id. inflate builds the tree, and
 * bind resolves all thirteen children in alphabetical id order before calling the constructor, so
 * a binding is never built with a missing view. The first absent id aborts the lookup, and its
 * resource name goes into a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.button.LoadingProgressButton;
import com.ixvadex.lotojordan.ui.date.DateInput;
import com.ixvadex.lotojordan.ui.spinner.MaterialSpinner;

public final class MyProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton changePasswordButton;

  @NonNull
  public final MaterialSpinner countryOfBirthInput;

  @NonNull
  public final MaterialSpinner countrySpinner;

  /**
   * deleteMyAccountButton is typed as a plain TextView rather than a button class, so only
   * TextView and View methods are available on it without a cast.
   */
  @NonNull
  public final TextView deleteMyAccountButton;

  /**
   * DateInput, MaterialSpinner and LoadingProgressButton are custom view classes. The generic
   * result of findChildViewById is cast to them on assignment, so a layout element of another
   * class under that id throws ClassCastException.
   */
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
  public final TextInputLayout phoneNumberInput;

  @NonNull
  public final TextInputLayout regionInput;

  @NonNull
  public final LoadingProgressButton saveButton;

  @NonNull
  public final TextInputLayout streetInput;

  /**
   * The constructor is private, so instances come only from bind, which passes only non-null
   * views.
   */
  private MyProfileBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton changePasswordButton, @NonNull MaterialSpinner countryOfBirthInput,
      @NonNull MaterialSpinner countrySpinner, @NonNull TextView deleteMyAccountButton,
      @NonNull DateInput dob, @NonNull TextInputLayout emailInput,
      @NonNull TextInputLayout fullNameInput, @NonNull MaterialSpinner genderInput,
      @NonNull TextInputLayout idNumberInput, @NonNull TextInputLayout phoneNumberInput,
      @NonNull TextInputLayout regionInput, @NonNull LoadingProgressButton saveButton,
      @NonNull TextInputLayout streetInput) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.countryOfBirthInput = countryOfBirthInput;
    this.countrySpinner = countrySpinner;
    this.deleteMyAccountButton = deleteMyAccountButton;
    this.dob = dob;
    this.emailInput = emailInput;
    this.fullNameInput = fullNameInput;
    this.genderInput = genderInput;
    this.idNumberInput = idNumberInput;
    this.phoneNumberInput = phoneNumberInput;
    this.regionInput = regionInput;
    this.saveButton = saveButton;
    this.streetInput = streetInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is a ScrollView. Inflating with attachToRoot false returns it directly so
    // bind can cast it, while the parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    // Each step overwrites id before its lookup. For example, if the layout lacks dob, the first
    // four lookups succeed, the fifth breaks, and id is R.id.dob when the exception is built.
    missingId: {
      id = R.id.changePasswordButton;
      MaterialButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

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

      id = R.id.deleteMyAccountButton;
      TextView deleteMyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMyAccountButton == null) {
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

      id = R.id.saveButton;
      LoadingProgressButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.streetInput;
      TextInputLayout streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      // All thirteen views have been found by this point. rootView is cast to ScrollView only now,
      // so a wrong root type is reported after the children check.
      return new MyProfileBinding((ScrollView) rootView, changePasswordButton, countryOfBirthInput,
          countrySpinner, deleteMyAccountButton, dob, emailInput, fullNameInput, genderInput,
          idNumberInput, phoneNumberInput, regionInput, saveButton, streetInput);
    }
    // getResourceName yields the package-qualified name of the failed id, which is appended to a
    // fixed prefix to form the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
