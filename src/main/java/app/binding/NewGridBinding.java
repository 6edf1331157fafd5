/*
 * Binds a screen rooted in a NestedScrollView. It contains a RecyclerView grid, a ConstraintLayout
 * of balls, and a picker ConstraintLayout with an arrow image. It also has type and price texts, a
 * MaterialCardView with a header text, five MaterialButtons, a LoadingLayout, a Barrier and a text
 * with the shake id. bind looks up all sixteen ids in alphabetical order, stopping at the first
 * absent one and throwing a NullPointerException with its resource name. Otherwise it passes every
 * view to the private constructor. Callers obtain a binding only through inflate or bind and then
 * work with its public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.blocks.LoadingLayout;

public final class NewGridBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton addToFavoriteButton;

  @NonNull
  public final ConstraintLayout ballsLayout;

  /**
   * Barrier is a ConstraintLayout helper that extends View, which is why findChildViewById can
   * return it like any other child.
   */
  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final MaterialButton clearGridButton;

  /**
   * LoadingLayout is a custom view class. The cast to it happens at assignment, so a different
   * class under contentLL throws ClassCastException before the later ids are checked.
   */
  @NonNull
  public final LoadingLayout contentLL;

  /**
   * This class sets no adapter or layout manager on gridRV.
   */
  @NonNull
  public final RecyclerView gridRV;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView playTypeArrow;

  @NonNull
  public final ConstraintLayout playTypePicker;

  @NonNull
  public final MaterialButton quickPickButton;

  @NonNull
  public final TextView selectedNumbersHeader;

  /**
   * Its type is MaterialCardView, a FrameLayout subclass, so it can hold child views while drawing
   * as a card.
   */
  @NonNull
  public final MaterialCardView selectedNumbersLayout;

  @NonNull
  public final TextView selectedTypePriceText;

  @NonNull
  public final TextView selectedTypeText;

  @NonNull
  public final TextView shakeForQuickPickText;

  /**
   * The argument order matches the lookup order in bind, with rootView first. Swapping two
   * arguments of the same type, such as two of the TextViews, would still compile but would store
   * the wrong views in the fields.
   */
  private NewGridBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton addButton,
      @NonNull MaterialButton addToFavoriteButton, @NonNull ConstraintLayout ballsLayout,
      @NonNull Barrier buttonsBarrier, @NonNull MaterialButton clearGridButton,
      @NonNull LoadingLayout contentLL, @NonNull RecyclerView gridRV,
      @NonNull MaterialButton nextButton, @NonNull ImageView playTypeArrow,
      @NonNull ConstraintLayout playTypePicker, @NonNull MaterialButton quickPickButton,
      @NonNull TextView selectedNumbersHeader,
      @NonNull MaterialCardView selectedNumbersLayout, @NonNull TextView selectedTypePriceText,
      @NonNull TextView selectedTypeText, @NonNull TextView shakeForQuickPickText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addToFavoriteButton = addToFavoriteButton;
    this.ballsLayout = ballsLayout;
    this.buttonsBarrier = buttonsBarrier;
    this.clearGridButton = clearGridButton;
    this.contentLL = contentLL;
    this.gridRV = gridRV;
    this.nextButton = nextButton;
    this.playTypeArrow = playTypeArrow;
    this.playTypePicker = playTypePicker;
    this.quickPickButton = quickPickButton;
    this.selectedNumbersHeader = selectedNumbersHeader;
    this.selectedNumbersLayout = selectedNumbersLayout;
    this.selectedTypePriceText = selectedTypePriceText;
    this.selectedTypeText = selectedTypeText;
    this.shakeForQuickPickText = shakeForQuickPickText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the NestedScrollView itself comes back for bind to cast. When a
    // parent is given, the root also gets layout parameters generated by that parent.
    View root = inflater.inflate(R.layout.fragment_new_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    // With sixteen lookups in sequence, a layout missing both gridRV and nextButton reports
    // gridRV, because the seventh lookup breaks before the eighth runs.
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addToFavoriteButton;
      MaterialButton addToFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoriteButton == null) {
        break missingId;
      }

      id = R.id.ballsLayout;
      ConstraintLayout ballsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballsLayout == null) {
        break missingId;
      }

      id = R.id.buttonsBarrier;
      Barrier buttonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarrier == null) {
        break missingId;
      }

      id = R.id.clearGridButton;
      MaterialButton clearGridButton = ViewBindings.findChildViewById(rootView, id);
      if (clearGridButton == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LoadingLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.gridRV;
      RecyclerView gridRV = ViewBindings.findChildViewById(rootView, id);
      if (gridRV == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playTypeArrow;
      ImageView playTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (playTypeArrow == null) {
        break missingId;
      }

      id = R.id.playTypePicker;
      ConstraintLayout playTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (playTypePicker == null) {
        break missingId;
      }

      id = R.id.quickPickButton;
      MaterialButton quickPickButton = ViewBindings.findChildViewById(rootView, id);
      if (quickPickButton == null) {
        break missingId;
      }

      id = R.id.selectedNumbersHeader;
      TextView selectedNumbersHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectedNumbersHeader == null) {
        break missingId;
      }

      id = R.id.selectedNumbersLayout;
      MaterialCardView selectedNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedNumbersLayout == null) {
        break missingId;
      }

      id = R.id.selectedTypePriceText;
      TextView selectedTypePriceText = ViewBindings.findChildViewById(rootView, id);
      if (selectedTypePriceText == null) {
        break missingId;
      }

      id = R.id.selectedTypeText;
      TextView selectedTypeText = ViewBindings.findChildViewById(rootView, id);
      if (selectedTypeText == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, all sixteen locals are non-null and the
      // constructor call below runs.
      id = R.id.shakeForQuickPickText;
      TextView shakeForQuickPickText = ViewBindings.findChildViewById(rootView, id);
      if (shakeForQuickPickText == null) {
        break missingId;
      }

      // The constructor stores its arguments by position, so this call and the constructor's
      // parameter list must change together whenever an id is added or removed.
      return new NewGridBinding((NestedScrollView) rootView, addButton, addToFavoriteButton,
          ballsLayout, buttonsBarrier, clearGridButton, contentLL, gridRV, nextButton, playTypeArrow,
          playTypePicker, quickPickButton, selectedNumbersHeader, selectedNumbersLayout,
          selectedTypePriceText, selectedTypeText, shakeForQuickPickText);
    }
    // id holds whichever of the sixteen ids failed, and getResourceName maps it to its
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
