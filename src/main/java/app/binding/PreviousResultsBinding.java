/*
 * Holds typed references to the views of the fragment_previous_results layout under a ScrollView
 * root. These are the draw picker with its start and end arrows and date texts, the draw number,
 * the balls and prizes containers, the draw result LoadingLayout, the logo and the watch-video
 * card. inflate creates the view tree detached, optionally adds it to the parent, then calls bind.
 * bind resolves the eleven children one after another and builds the binding only when all are
 * found. Otherwise it throws with the resource name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.blocks.LoadingLayout;

/**
 * Instances are immutable: each field is final and set once from bind, so a new layout needs a new
 * binding rather than reassigning views.
 */
public final class PreviousResultsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout ballsLayout;

  @NonNull
  public final ImageView drawDateArrowEnd;

  @NonNull
  public final ImageView drawDateArrowStart;

  @NonNull
  public final TextView drawDateText;

  @NonNull
  public final TextView drawNumberText;

  @NonNull
  public final MaterialCardView drawPicker;

  @NonNull
  public final LinearLayout drawPrizesContent;

  @NonNull
  public final LoadingLayout drawResultLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView selectedDrawDateText;

  @NonNull
  public final MaterialCardView watchVideoButton;

  /**
   * Private, so bind is the only way to create an instance; it passes arguments positionally, and
   * several share a type, so a swapped pair would still compile.
   */
  private PreviousResultsBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout ballsLayout,
      @NonNull ImageView drawDateArrowEnd, @NonNull ImageView drawDateArrowStart,
      @NonNull TextView drawDateText, @NonNull TextView drawNumberText,
      @NonNull MaterialCardView drawPicker, @NonNull LinearLayout drawPrizesContent,
      @NonNull LoadingLayout drawResultLayout, @NonNull ImageView logoImage,
      @NonNull TextView selectedDrawDateText, @NonNull MaterialCardView watchVideoButton) {
    this.rootView = rootView;
    this.ballsLayout = ballsLayout;
    this.drawDateArrowEnd = drawDateArrowEnd;
    this.drawDateArrowStart = drawDateArrowStart;
    this.drawDateText = drawDateText;
    this.drawNumberText = drawNumberText;
    this.drawPicker = drawPicker;
    this.drawPrizesContent = drawPrizesContent;
    this.drawResultLayout = drawResultLayout;
    this.logoImage = logoImage;
    this.selectedDrawDateText = selectedDrawDateText;
    this.watchVideoButton = watchVideoButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ScrollView root itself; the parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_previous_results, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousResultsBinding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing.
    int id;
    missingId: {
      // The checks follow alphabetical ID order, so ballsLayout is reported first if several views
      // are missing.
      id = R.id.ballsLayout;
      ConstraintLayout ballsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballsLayout == null) {
        break missingId;
      }

      id = R.id.drawDateArrowEnd;
      ImageView drawDateArrowEnd = ViewBindings.findChildViewById(rootView, id);
      if (drawDateArrowEnd == null) {
        break missingId;
      }

      id = R.id.drawDateArrowStart;
      ImageView drawDateArrowStart = ViewBindings.findChildViewById(rootView, id);
      if (drawDateArrowStart == null) {
        break missingId;
      }

      id = R.id.drawDateText;
      TextView drawDateText = ViewBindings.findChildViewById(rootView, id);
      if (drawDateText == null) {
        break missingId;
      }

      id = R.id.drawNumberText;
      TextView drawNumberText = ViewBindings.findChildViewById(rootView, id);
      if (drawNumberText == null) {
        break missingId;
      }

      // drawPicker and watchVideoButton are both MaterialCardView, so a layout that swapped their
      // IDs would still bind without error.
      id = R.id.drawPicker;
      MaterialCardView drawPicker = ViewBindings.findChildViewById(rootView, id);
      if (drawPicker == null) {
        break missingId;
      }

      id = R.id.drawPrizesContent;
      LinearLayout drawPrizesContent = ViewBindings.findChildViewById(rootView, id);
      if (drawPrizesContent == null) {
        break missingId;
      }

      // The drawResultLayout field is filled from the ID drawResultLL. The assignment casts to
      // LoadingLayout, so a view of another type under that ID throws ClassCastException.
      id = R.id.drawResultLL;
      LoadingLayout drawResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawResultLayout == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.selectedDrawDateText;
      TextView selectedDrawDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectedDrawDateText == null) {
        break missingId;
      }

      id = R.id.watchVideoButton;
      MaterialCardView watchVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoButton == null) {
        break missingId;
      }

      // The root must be a ScrollView; binding a view with any other root type fails this cast
      // with ClassCastException.
      return new PreviousResultsBinding((ScrollView) rootView, ballsLayout, drawDateArrowEnd,
          drawDateArrowStart, drawDateText, drawNumberText, drawPicker, drawPrizesContent,
          drawResultLayout, logoImage, selectedDrawDateText, watchVideoButton);
    }
    // id still holds the lookup that broke out; a missing drawPicker gives a message ending with
    // com.ixvadex.lotojordan:id/drawPicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
