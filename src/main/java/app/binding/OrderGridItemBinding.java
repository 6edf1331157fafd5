/*
 * Wraps one order grid item, a MaterialCardView, in a holder of seven typed child references: a
 * delete ImageButton, a Barrier, two price TextViews, an inner ConstraintLayout, a logo ImageView
 * and a type TextView. inflate builds the card from item_order_grid and passes it to bind. bind
 * finds each child by id in the order the fields are declared and aborts on the first one that is
 * absent. A returned holder therefore has every field set, and the fields never change after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;

public final class OrderGridItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * A Barrier is a ConstraintLayout helper with no visible content. It is still required, so bind
   * fails if the layout drops it.
   */
  @NonNull
  public final Barrier drawInfoBarrier;

  @NonNull
  public final TextView drawPriceHeader;

  @NonNull
  public final TextView drawPriceText;

  @NonNull
  public final ConstraintLayout gridLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView typeText;

  private OrderGridItemBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ImageButton deleteButton, @NonNull final Barrier drawInfoBarrier,
      @NonNull final TextView drawPriceHeader, @NonNull final TextView drawPriceText,
      @NonNull final ConstraintLayout gridLayout, @NonNull final ImageView logoImage,
      @NonNull final TextView typeText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.drawInfoBarrier = drawInfoBarrier;
    this.drawPriceHeader = drawPriceHeader;
    this.drawPriceText = drawPriceText;
    this.gridLayout = gridLayout;
    this.logoImage = logoImage;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGridItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the inflater from attaching the card itself. With attachToParent false
    // the caller is left to attach it; with true, the addView below needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_order_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGridItemBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.deleteButton;
      final ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.drawInfoBarrier;
      final Barrier drawInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (drawInfoBarrier == null) {
        break missingId;
      }

      id = R.id.drawPriceHeader;
      final TextView drawPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawPriceHeader == null) {
        break missingId;
      }

      id = R.id.drawPriceText;
      final TextView drawPriceText = ViewBindings.findChildViewById(rootView, id);
      if (drawPriceText == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      // gridLayout is a ConstraintLayout nested inside the card, not the root itself; getRoot
      // returns the card.
      final ConstraintLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.logoImage;
      final ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.typeText;
      final TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new OrderGridItemBinding((MaterialCardView) rootView, deleteButton, drawInfoBarrier,
          drawPriceHeader, drawPriceText, gridLayout, logoImage, typeText);
    }
    // Because the first break ends the search, a layout lacking both logoImage and typeText is
    // reported as missing logoImage only.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
