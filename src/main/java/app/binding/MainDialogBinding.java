/*
 * Binds a dialog layout inside a ConstraintLayout root: a title text, a message text, and two
 * FrameLayout slots with the ids viewContent and buttons. bind checks the four children in the
 * order buttons, messageText, titleText, viewContent. Any absent child stops the search and raises
 * a NullPointerException naming it. The two slots are exposed as plain FrameLayouts, so views can
 * be placed in them by passing either slot as the parent to an inflate method.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvadex.lotojordan.R;

public final class MainDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttons;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout viewContent;

  private MainDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout buttons,
      @NonNull TextView messageText, @NonNull TextView titleText,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.messageText = messageText;
    this.titleText = titleText;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main, parent, false);
    // Requires a non-null parent when attachToParent is true. addView places the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    // The order of checks decides which id is reported: with both titleText and viewContent
    // absent, the message names titleText.
    missingId: {
      id = R.id.buttons;
      FrameLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewContent;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new MainDialogBinding((ConstraintLayout) rootView, buttons, messageText, titleText,
          viewContent);
    }
    // Only the break statements reach this point, so a successful lookup never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
