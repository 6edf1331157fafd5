/*
 * Wraps the item_previous_result_prize layout, rooted in a LinearLayout, in a holder of four
 * TextViews: number of wins, prize per grid, total prizes and winning numbers. inflate builds the
 * view and bind fills the holder. bind checks the four ids in order and throws
 * NullPointerException with the resource name of the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvadex.lotojordan.R;

public final class PreviousResultPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberOfWinsText;

  @NonNull
  public final TextView prizePerGridText;

  @NonNull
  public final TextView totalPrizesText;

  @NonNull
  public final TextView winningNumbersText;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private PreviousResultPrizeBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView numberOfWinsText, @NonNull final TextView prizePerGridText,
      @NonNull final TextView totalPrizesText, @NonNull final TextView winningNumbersText) {
    this.rootView = rootView;
    this.numberOfWinsText = numberOfWinsText;
    this.prizePerGridText = prizePerGridText;
    this.totalPrizesText = totalPrizesText;
    this.winningNumbersText = winningNumbersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousResultPrizeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The row is inflated detached. When attachToParent is true it is added to parent afterwards,
    // which requires parent to be non-null.
    final View root = inflater.inflate(R.layout.item_previous_result_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousResultPrizeBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.numberOfWinsText;
      final TextView numberOfWinsText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfWinsText == null) {
        break missingId;
      }

      id = R.id.prizePerGridText;
      final TextView prizePerGridText = ViewBindings.findChildViewById(rootView, id);
      if (prizePerGridText == null) {
        break missingId;
      }

      id = R.id.totalPrizesText;
      final TextView totalPrizesText = ViewBindings.findChildViewById(rootView, id);
      if (totalPrizesText == null) {
        break missingId;
      }

      id = R.id.winningNumbersText;
      final TextView winningNumbersText = ViewBindings.findChildViewById(rootView, id);
      if (winningNumbersText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root's own type differs. Each
      // child's type comes from the generic return of findChildViewById, so a child of the wrong
      // type fails at its assignment above.
      return new PreviousResultPrizeBinding((LinearLayout) rootView, numberOfWinsText,
          prizePerGridText, totalPrizesText, winningNumbersText);
    }
    // Example: a layout with numberOfWinsText and prizePerGridText but no totalPrizesText leaves
    // id at R.id.totalPrizesText. The message then names totalPrizesText, and winningNumbersText
    // is never searched.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
