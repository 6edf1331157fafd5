/*
 * Binds one account-history card: a MaterialCardView root with two images and four text views for
 * the amount, date, order number and type. inflate creates the card detached, attaches it only
 * when asked, and passes it to bind. bind finds each view by id and throws, naming the first
 * absent one.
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

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;

public final class ItemAccountHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView amountImage;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeText;

  private ItemAccountHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView amountImage, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull TextView orderNumberText, @NonNull ImageView typeImage, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.amountImage = amountImage;
    this.amountText = amountText;
    this.dateText = dateText;
    this.orderNumberText = orderNumberText;
    this.typeImage = typeImage;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the card comes back unattached and the caller decides where it
   * goes. With true, parent must be non-null.
   */
  @NonNull
  public static ItemAccountHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so addView below adds the card to the parent at most once.
    View root = inflater.inflate(R.layout.item_account_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block. A break leaves id holding the id that was not found, and lookups follow field
    // order, so amountImage is checked first.
    missingId: {
      id = R.id.amountImage;
      ImageView amountImage = ViewBindings.findChildViewById(rootView, id);
      if (amountImage == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // MaterialCardView fails here with a ClassCastException.
      return new ItemAccountHistoryBinding((MaterialCardView) rootView, amountImage, amountText,
          dateText, orderNumberText, typeImage, typeText);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
