/*
 * Wraps the delete-account confirmation layout, rooted in a ConstraintLayout, in a holder of a
 * header TextView, a passInput TextInputLayout and a MaterialButton to submit. bind looks up the
 * three children in the order header, passInput, submitButton and stops at the first one that is
 * absent. inflate is a thin front end that builds the view tree first.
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

public final class DeleteAccountConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextInputLayout passInput;

  @NonNull
  public final MaterialButton submitButton;

  private DeleteAccountConfirmationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView header, @NonNull final TextInputLayout passInput,
      @NonNull final MaterialButton submitButton) {
    this.rootView = rootView;
    this.header = header;
    this.passInput = passInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountConfirmationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_delete_my_account_confirmation, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountConfirmationBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.headerText;
      // The view is looked up as headerText, so a missing header is reported under that name
      // rather than header.
      final TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.passInput;
      final TextInputLayout passInput = ViewBindings.findChildViewById(rootView, id);
      if (passInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      final MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view whose own type is not
      // ConstraintLayout. Every field is non-null here because each lookup was checked.
      return new DeleteAccountConfirmationBinding((ConstraintLayout) rootView, header, passInput,
          submitButton);
    }
    // Reached only through break, with id still holding the failed lookup. For example, if
    // passInput is absent, id is R.id.passInput and the message ends in a resource name of the
    // form package:id/passInput.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
