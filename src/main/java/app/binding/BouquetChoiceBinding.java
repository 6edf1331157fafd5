/*
 * Binds one choice card: a MaterialCardView root holding a price text, a MaterialRadioButton and a
 * label text. bind casts the root, then looks up the three children in a fixed order. The first
 * child that is missing ends the lookup, and its resource name goes into the thrown exception. The
 * resulting object only holds references, and callers read and change these views through its
 * public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ixvadex.lotojordan.R;

public final class BouquetChoiceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView bouquetCard;

  @NonNull
  public final TextView bouquetPriceText;

  @NonNull
  public final MaterialRadioButton bouquetRadio;

  @NonNull
  public final TextView bouquetText;

  private BouquetChoiceBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView bouquetCard, @NonNull TextView bouquetPriceText,
      @NonNull MaterialRadioButton bouquetRadio, @NonNull TextView bouquetText) {
    this.rootView = rootView;
    this.bouquetCard = bouquetCard;
    this.bouquetPriceText = bouquetPriceText;
    this.bouquetRadio = bouquetRadio;
    this.bouquetText = bouquetText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BouquetChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_bouquet, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing true must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root card is cast rather than looked up by id, because findChildViewById searches only the
   * root's descendants and would not match the root itself. A root of another type throws
   * ClassCastException at that cast.
   */
  @NonNull
  public static BouquetChoiceBinding bind(@NonNull View rootView) {
    // The root card is also exposed as its own field.
    MaterialCardView bouquetCard = (MaterialCardView) rootView;

    // id holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      id = R.id.bouquetPriceText;
      TextView bouquetPriceText = ViewBindings.findChildViewById(rootView, id);
      if (bouquetPriceText == null) {
        break missingId;
      }

      id = R.id.bouquetRadio;
      MaterialRadioButton bouquetRadio = ViewBindings.findChildViewById(rootView, id);
      if (bouquetRadio == null) {
        break missingId;
      }

      id = R.id.bouquetText;
      TextView bouquetText = ViewBindings.findChildViewById(rootView, id);
      if (bouquetText == null) {
        break missingId;
      }

      return new BouquetChoiceBinding((MaterialCardView) rootView, bouquetCard, bouquetPriceText,
          bouquetRadio, bouquetText);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
