/*
 * Holds typed references to the views of the item_order_bouquet layout, whose root is a
 * MaterialCardView: a delete button, logo, type text, number-of-grids text, draw price header and
 * value, and a layout barrier. inflate creates the view tree detached, optionally adds it to the
 * parent, and then calls bind. bind looks up the seven children one at a time in a fixed order. It
 * returns a binding only when all are present, and otherwise throws with the resource name of the
 * first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;

public final class OrderBouquetItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final Barrier drawInfoBarrier;

  @NonNull
  public final TextView drawPriceHeader;

  @NonNull
  public final TextView drawPriceText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView numberOfGridsText;

  @NonNull
  public final TextView typeText;

  private OrderBouquetItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton deleteButton, @NonNull Barrier drawInfoBarrier,
      @NonNull TextView drawPriceHeader, @NonNull TextView drawPriceText,
      @NonNull ImageView logoImage, @NonNull TextView numberOfGridsText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.drawInfoBarrier = drawInfoBarrier;
    this.drawPriceHeader = drawPriceHeader;
    this.drawPriceText = drawPriceText;
    this.logoImage = logoImage;
    this.numberOfGridsText = numberOfGridsText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBouquetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the MaterialCardView root itself, which bind then
    // casts; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_order_bouquet, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBouquetItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing.
    int id;
    missingId: {
      // IDs are checked alphabetically, so if several views are missing, deleteButton is the one
      // named in the exception.
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.drawInfoBarrier;
      // Barrier is a ConstraintLayout helper that extends View, so it is looked up like any child
      // and its absence also fails the binding.
      Barrier drawInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (drawInfoBarrier == null) {
        break missingId;
      }

      id = R.id.drawPriceHeader;
      TextView drawPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawPriceHeader == null) {
        break missingId;
      }

      id = R.id.drawPriceText;
      TextView drawPriceText = ViewBindings.findChildViewById(rootView, id);
      if (drawPriceText == null) {
        break missingId;
      }

      // The logoImage ID also appears in the previous-results layout, but each binding searches
      // only its own root's views.
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.numberOfGridsText;
      TextView numberOfGridsText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfGridsText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root; any other root type throws ClassCastException
      // here.
      return new OrderBouquetItemBinding((MaterialCardView) rootView, deleteButton, drawInfoBarrier,
          drawPriceHeader, drawPriceText, logoImage, numberOfGridsText, typeText);
    }
    // id is left at the failed lookup; a missing drawPriceText gives a message ending with
    // com.ixvadex.lotojordan:id/drawPriceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
