/*
 * Binds the views of the point-of-sale details dialog layout into typed fields, so callers need no
 * repeated findViewById calls. inflate builds the layout and hands its root to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent. Only a
 * fully resolved set of views reaches the private constructor, so every public field is non-null
 * once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvadex.lotojordan.R;

public final class DialogViewPosDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView phoneImage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View phoneSelectionLayout;

  @NonNull
  public final TextView phoneText;

  private DialogViewPosDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView nameText, @NonNull ImageView phoneImage, @NonNull View phoneSelectionLayout,
      @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.phoneImage = phoneImage;
    this.phoneSelectionLayout = phoneSelectionLayout;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent only to compute its layout params, then added to parent
   * by hand when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static DialogViewPosDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_pos_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPosDetailsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so rootLayout and getRoot() return the same object;
      // a root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneImage;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.phoneSelectionLayout;
      View phoneSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneSelectionLayout == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      return new DialogViewPosDetailsBinding((ConstraintLayout) rootView, addressText, rootLayout,
          nameText, phoneImage, phoneSelectionLayout, phoneText);
    }
    // Reached only through a break, and id still holds the lookup that failed; a missing nameText,
    // for example, puts a name like com.ixvadex.lotojordan:id/nameText into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
