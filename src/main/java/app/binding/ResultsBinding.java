/*
 * Wraps the fragment_results layout, rooted in a NestedScrollView, in a holder of eleven typed
 * child references. They cover a balls layout; a banner with its pager, indicator container and
 * LoadingLayout; a current result card; draw date and number texts; a logo; a spacer; a
 * previous-results button; and a video card. inflate builds the tree and passes it to bind, which
 * resolves the children one by one in a fixed order and throws at the first missing id. Several
 * fields are named differently from the ids they come from, and error messages always use the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.blocks.LoadingLayout;

public final class ResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout ballsLayout;

  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  /**
   * LoadingLayout is an app view class looked up under the id bannerLL. Its type is checked only
   * by the cast in the generic lookup.
   */
  @NonNull
  public final LoadingLayout bannerLayout;

  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final MaterialCardView currentResultCard;

  @NonNull
  public final TextView drawDateText;

  @NonNull
  public final TextView drawNumberText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final MaterialButton viewPreviousResultsButton;

  @NonNull
  public final MaterialCardView watchVideoCard;

  private ResultsBinding(@NonNull final NestedScrollView rootView,
      @NonNull final ConstraintLayout ballsLayout,
      @NonNull final LinearLayout bannerIndicatorContainer,
      @NonNull final LoadingLayout bannerLayout, @NonNull final ViewPager2 bannerPager,
      @NonNull final MaterialCardView currentResultCard, @NonNull final TextView drawDateText,
      @NonNull final TextView drawNumberText, @NonNull final ImageView logoImage,
      @NonNull final Space spacer, @NonNull final MaterialButton viewPreviousResultsButton,
      @NonNull final MaterialCardView watchVideoCard) {
    this.rootView = rootView;
    this.ballsLayout = ballsLayout;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.bannerLayout = bannerLayout;
    this.bannerPager = bannerPager;
    this.currentResultCard = currentResultCard;
    this.drawDateText = drawDateText;
    this.drawNumberText = drawNumberText;
    this.logoImage = logoImage;
    this.spacer = spacer;
    this.viewPreviousResultsButton = viewPreviousResultsButton;
    this.watchVideoCard = watchVideoCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated detached, then added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.ballsLayout;
      final ConstraintLayout ballsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballsLayout == null) {
        break missingId;
      }

      id = R.id.bannerIndicatorContainer;
      final LinearLayout bannerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      // From here the ids differ from the field names: bannerLL feeds bannerLayout, bannerVP feeds
      // bannerPager, currentResultLayout feeds currentResultCard, space1 feeds spacer and
      // watchVideoButton feeds watchVideoCard.
      id = R.id.bannerLL;
      final LoadingLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerVP;
      final ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.currentResultLayout;
      final MaterialCardView currentResultCard = ViewBindings.findChildViewById(rootView, id);
      if (currentResultCard == null) {
        break missingId;
      }

      id = R.id.drawDateText;
      final TextView drawDateText = ViewBindings.findChildViewById(rootView, id);
      if (drawDateText == null) {
        break missingId;
      }

      id = R.id.drawNumberText;
      final TextView drawNumberText = ViewBindings.findChildViewById(rootView, id);
      if (drawNumberText == null) {
        break missingId;
      }

      id = R.id.logoImage;
      final ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.space1;
      // spacer holds a Space, which draws nothing, yet it is still required, so removing it from
      // the layout makes bind throw.
      final Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.viewPreviousResultsButton;
      final MaterialButton viewPreviousResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviousResultsButton == null) {
        break missingId;
      }

      id = R.id.watchVideoButton;
      // The view under the id watchVideoButton is a MaterialCardView, not a button; declaring it
      // as a Button here would throw ClassCastException.
      final MaterialCardView watchVideoCard = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoCard == null) {
        break missingId;
      }

      // All eleven lookups have succeeded at this point. The root cast needs the layout's top view
      // to be a NestedScrollView.
      return new ResultsBinding((NestedScrollView) rootView, ballsLayout, bannerIndicatorContainer,
          bannerLayout, bannerPager, currentResultCard, drawDateText, drawNumberText, logoImage,
          spacer, viewPreviousResultsButton, watchVideoCard);
    }
    // Example: if bannerVP is missing, id holds R.id.bannerVP and the message names bannerVP, not
    // bannerPager. The later lookups, from currentResultLayout onward, never run.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
