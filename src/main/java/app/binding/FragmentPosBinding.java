/*
 * Binds the point-of-sale screen layout into typed fields. These cover a map container, a progress
 * indicator, a region picker card with its icons and selected-region label, and a search box.
 * inflate creates the tree and calls bind, which finds the nine children under the
 * ConstraintLayout root in declaration order and throws an exception naming the first missing id.
 * Only a complete set reaches the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.lotojordan.R;

public final class FragmentPosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout slot that this binding only locates; it places nothing inside.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ImageView regionEndIcon;

  @NonNull
  public final TextView regionSelectedText;

  @NonNull
  public final ImageView regionStartIcon;

  @NonNull
  public final MaterialCardView regionsPicker;

  /**
   * searchInput and searchText are looked up separately by their own ids, not reached through one
   * another.
   */
  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final MaterialCardView searchLayout;

  @NonNull
  public final TextInputEditText searchText;

  /**
   * Two MaterialCardView and two ImageView parameters sit next to similar ones, so the argument
   * order in bind must follow this signature exactly.
   */
  private FragmentPosBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout mapContainer,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull ImageView regionEndIcon,
      @NonNull TextView regionSelectedText, @NonNull ImageView regionStartIcon,
      @NonNull MaterialCardView regionsPicker, @NonNull TextInputLayout searchInput,
      @NonNull MaterialCardView searchLayout, @NonNull TextInputEditText searchText) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.progressIndicator = progressIndicator;
    this.regionEndIcon = regionEndIcon;
    this.regionSelectedText = regionSelectedText;
    this.regionStartIcon = regionStartIcon;
    this.regionsPicker = regionsPicker;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params during inflation, and the root is added to it only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that failed.
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // FragmentPdfBinding looks up the same id, but each search runs only beneath the rootView
      // passed in, so each binding finds the view in its own tree.
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.regionEndIcon;
      ImageView regionEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionEndIcon == null) {
        break missingId;
      }

      id = R.id.regionSelectedText;
      TextView regionSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (regionSelectedText == null) {
        break missingId;
      }

      id = R.id.regionStartIcon;
      ImageView regionStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionStartIcon == null) {
        break missingId;
      }

      id = R.id.regionsPicker;
      MaterialCardView regionsPicker = ViewBindings.findChildViewById(rootView, id);
      if (regionsPicker == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputLayout searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      MaterialCardView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // TextInputEditText must match the widget class declared in the layout under this id, or the
      // assignment throws a ClassCastException.
      id = R.id.searchText;
      TextInputEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new FragmentPosBinding((ConstraintLayout) rootView, mapContainer, progressIndicator,
          regionEndIcon, regionSelectedText, regionStartIcon, regionsPicker, searchInput,
          searchLayout, searchText);
    }
    // For example, without regionsPicker the lookups stop there, leaving searchInput, searchLayout
    // and searchText unchecked, and the message ends with the regionsPicker resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
