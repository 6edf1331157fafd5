/*
 * Holds typed references to the views of the fragment_choose_bouquet layout: the custom bouquet
 * card with its radio button and text input, the bouquet list, and the play button. inflate
 * creates the view tree without attaching it, optionally adds it to the parent, and then calls
 * bind. bind finds each child by ID in turn and throws with the resource name of the first one
 * that is missing. The root is a NestedScrollView, which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.button.LoadingProgressButton;

public final class ChooseBouquetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText bouquetCustomInput;

  @NonNull
  public final MaterialCardView bouquetCustomLayout;

  @NonNull
  public final MaterialRadioButton bouquetCustomRadio;

  @NonNull
  public final RecyclerView bouquetsList;

  @NonNull
  public final LoadingProgressButton playSelectedButton;

  private ChooseBouquetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText bouquetCustomInput,
      @NonNull MaterialCardView bouquetCustomLayout,
      @NonNull MaterialRadioButton bouquetCustomRadio, @NonNull RecyclerView bouquetsList,
      @NonNull LoadingProgressButton playSelectedButton) {
    this.rootView = rootView;
    this.bouquetCustomInput = bouquetCustomInput;
    this.bouquetCustomLayout = bouquetCustomLayout;
    this.bouquetCustomRadio = bouquetCustomRadio;
    this.bouquetsList = bouquetsList;
    this.playSelectedButton = playSelectedButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBouquetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the NestedScrollView root itself; returning the
    // parent would break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_choose_bouquet, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBouquetBinding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order, so bouquetCustomInput is reported first when several
      // views are missing.
      id = R.id.bouquetCustomInput;
      TextInputEditText bouquetCustomInput = ViewBindings.findChildViewById(rootView, id);
      if (bouquetCustomInput == null) {
        break missingId;
      }

      id = R.id.bouquetCustomLayout;
      MaterialCardView bouquetCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bouquetCustomLayout == null) {
        break missingId;
      }

      id = R.id.bouquetCustomRadio;
      MaterialRadioButton bouquetCustomRadio = ViewBindings.findChildViewById(rootView, id);
      if (bouquetCustomRadio == null) {
        break missingId;
      }

      // The bouquetsList field comes from the ID bouquetsRV; a search for the field name in the
      // layout will not find it.
      id = R.id.bouquetsRV;
      RecyclerView bouquetsList = ViewBindings.findChildViewById(rootView, id);
      if (bouquetsList == null) {
        break missingId;
      }

      id = R.id.playSelectedButton;
      // The assignment casts to LoadingProgressButton, so a view of another type under this ID
      // throws ClassCastException instead of reaching the null check.
      LoadingProgressButton playSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (playSelectedButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type fails this cast with
      // ClassCastException.
      return new ChooseBouquetBinding((NestedScrollView) rootView, bouquetCustomInput, bouquetCustomLayout, bouquetCustomRadio, bouquetsList, playSelectedButton);
    }
    // id still holds the failed lookup; if bouquetCustomRadio is missing, the message ends with
    // com.ixvadex.lotojordan:id/bouquetCustomRadio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
