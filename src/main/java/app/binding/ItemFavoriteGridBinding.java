/*
 * Binds a favorites grid item whose root is a MaterialCardView holding a checkbox and two
 * ConstraintLayouts. inflate creates the tree and calls bind, which locates checkbox,
 * contentLayout and gridLayout in that order beneath the root. bind throws an exception naming the
 * first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixvadex.lotojordan.R;

public final class ItemFavoriteGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * contentLayout and gridLayout share a type and differ only by id, so swapping them in the
   * constructor call would still compile.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout gridLayout;

  private ItemFavoriteGridBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout gridLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contentLayout = contentLayout;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params during inflation, and the root is attached to it only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemFavoriteGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteGridBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Each lookup searches the root's children rather than the root itself, so the card is never
      // matched by these ids.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      ConstraintLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      return new ItemFavoriteGridBinding((MaterialCardView) rootView, checkbox, contentLayout,
          gridLayout);
    }
    // For example, a layout missing gridLayout passes the first two checks, so id is
    // R.id.gridLayout and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
