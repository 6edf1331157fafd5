/*
 * Binds the add-funds card layout: a MaterialCardView root with two TextInputLayout fields and
 * their edit texts for amount and mobile number, balance, body and title texts, an image and a use
 * button. inflate creates the card detached, adds it to the parent only on request, then calls
 * bind. bind resolves nine children by id in field order and throws, naming the first one missing.
 * One field is bound from an id whose name differs from the field's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.lotojordan.R;

public final class ItemAddFundsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The outer TextInputLayout for the amount; amountTextInput is the edit text that holds the
   * entered value.
   */
  @NonNull
  public final TextInputLayout amountInput;

  /**
   * Bound from the view id amountText, not from an id named after this field.
   */
  @NonNull
  public final TextInputEditText amountTextInput;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextInputLayout mobileNumberInput;

  @NonNull
  public final TextInputEditText mobileNumberText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton useButton;

  private ItemAddFundsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputLayout amountInput, @NonNull TextInputEditText amountTextInput,
      @NonNull TextView balanceText, @NonNull TextView bodyText, @NonNull ImageView image,
      @NonNull TextInputLayout mobileNumberInput, @NonNull TextInputEditText mobileNumberText,
      @NonNull TextView titleText, @NonNull MaterialButton useButton) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.amountTextInput = amountTextInput;
    this.balanceText = balanceText;
    this.bodyText = bodyText;
    this.image = image;
    this.mobileNumberInput = mobileNumberInput;
    this.mobileNumberText = mobileNumberText;
    this.titleText = titleText;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFundsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block. Every failed lookup breaks here with id still set, and a full pass returns
    // the binding from inside.
    missingId: {
      id = R.id.amountInput;
      TextInputLayout amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // Uses id amountText for the field amountTextInput. Renaming either the field or the layout
      // id must keep this pairing.
      id = R.id.amountText;
      TextInputEditText amountTextInput = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInput == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The mobile number layout and its edit text are looked up separately, so either one missing
      // stops the bind.
      id = R.id.mobileNumberInput;
      TextInputLayout mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }

      id = R.id.mobileNumberText;
      TextInputEditText mobileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.useButton;
      MaterialButton useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a root of another type fails here with
      // a ClassCastException.
      return new ItemAddFundsBinding((MaterialCardView) rootView, amountInput, amountTextInput,
          balanceText, bodyText, image, mobileNumberInput, mobileNumberText, titleText, useButton);
    }
    // Resolves the stored id to its resource name so the message shows which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
