/*
 * Wraps the fragment_scan_ticket layout, rooted in a ConstraintLayout, in a holder of a header
 * TextView, an ImageView, a messageText TextView and a scanButton MaterialButton. inflate builds
 * the tree and hands it to bind, which finds the four children by id in declaration order. If any
 * child is missing, bind throws instead of returning, so a ScanTicketBinding never carries a null
 * field.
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

import com.google.android.material.button.MaterialButton;
import com.ixvadex.lotojordan.R;

public final class ScanTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton scanButton;

  /**
   * The constructor is private and is called only from bind, after all four lookups pass.
   */
  private ScanTicketBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView header, @NonNull final ImageView image,
      @NonNull final TextView messageText, @NonNull final MaterialButton scanButton) {
    this.rootView = rootView;
    this.header = header;
    this.image = image;
    this.messageText = messageText;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanTicketBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params but the view is not attached to it here. The addView below
    // needs parent non-null whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_scan_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanTicketBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.header;
      final TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // If header exists but image does not, id is now R.id.image and the thrown message names
      // image.
      id = R.id.image;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.messageText;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.scanButton;
      final MaterialButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ScanTicketBinding((ConstraintLayout) rootView, header, image, messageText,
          scanButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
