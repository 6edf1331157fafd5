/*
 * Gives typed access to the three text views of the item_award layout, whose root is a
 * MaterialCardView. inflate builds the tree, adds it to the parent only on request, and passes the
 * root to bind. bind looks the children up in a fixed order and either returns a complete binding
 * or throws naming the first id it could not find.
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
import com.ixvadex.lotojordan.R;

public final class AwardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView awardBottomText;

  @NonNull
  public final TextView awardPrizeText;

  @NonNull
  public final TextView awardTitleText;

  private AwardItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView awardBottomText,
      @NonNull TextView awardPrizeText, @NonNull TextView awardTitleText) {
    this.rootView = rootView;
    this.awardBottomText = awardBottomText;
    this.awardPrizeText = awardPrizeText;
    this.awardTitleText = awardTitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while the explicit addView decides attachment; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups run bottom, prize, then title, so if two are absent the reported id is the earlier
    // one in that order.
    missingId: {
      id = R.id.awardBottomText;
      TextView awardBottomText = ViewBindings.findChildViewById(rootView, id);
      if (awardBottomText == null) {
        break missingId;
      }

      id = R.id.awardPrizeText;
      TextView awardPrizeText = ViewBindings.findChildViewById(rootView, id);
      if (awardPrizeText == null) {
        break missingId;
      }

      id = R.id.awardTitleText;
      TextView awardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (awardTitleText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new AwardItemBinding((MaterialCardView) rootView, awardBottomText, awardPrizeText,
          awardTitleText);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
