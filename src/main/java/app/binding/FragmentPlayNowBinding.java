/*
 * Binds the play-now screen layout, rooted in a NestedScrollView, into sixteen typed child views.
 * These cover a banner pager, a list of play options and several card buttons with their icons and
 * labels. inflate builds the tree and forwards its root to bind, which resolves each child by id
 * in field declaration order. bind stops at the first absent child with a NullPointerException
 * naming it. Because the constructor is private and called only after every lookup succeeds, all
 * public fields are non-null for the life of an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.blocks.LoadingLayout;

public final class FragmentPlayNowBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot().
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView awardsButton;

  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  /**
   * Typed as LoadingLayout from the project's ui.blocks package, so the layout must declare that
   * class, or a subclass, under this id.
   */
  @NonNull
  public final LoadingLayout bannerLL;

  /**
   * Resolved separately from bannerIndicatorContainer; this class creates no link between the
   * pager and that container.
   */
  @NonNull
  public final ViewPager2 bannerVP;

  @NonNull
  public final MaterialCardView howToPlayButton;

  @NonNull
  public final ImageButton playBouquetButton;

  @NonNull
  public final MaterialCardView playLastOrderButton;

  @NonNull
  public final ImageView playLastOrderImage;

  @NonNull
  public final TextView playLastOrderText;

  /**
   * Bound without an adapter; any adapter must be attached by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView playOptionsRV;

  @NonNull
  public final MaterialCardView replayFavoriteButton;

  @NonNull
  public final ImageView replayFavoriteImage;

  @NonNull
  public final TextView replayFavoriteText;

  @NonNull
  public final ImageView startPlayImage;

  @NonNull
  public final MaterialCardView startPlayLayout;

  @NonNull
  public final TextView startPlayText;

  /**
   * Takes views already checked as non-null by bind. Many parameters share a type, so the argument
   * order in bind must match this signature, because a swap would still compile.
   */
  private FragmentPlayNowBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView awardsButton, @NonNull LinearLayout bannerIndicatorContainer,
      @NonNull LoadingLayout bannerLL, @NonNull ViewPager2 bannerVP,
      @NonNull MaterialCardView howToPlayButton, @NonNull ImageButton playBouquetButton,
      @NonNull MaterialCardView playLastOrderButton, @NonNull ImageView playLastOrderImage,
      @NonNull TextView playLastOrderText, @NonNull RecyclerView playOptionsRV,
      @NonNull MaterialCardView replayFavoriteButton, @NonNull ImageView replayFavoriteImage,
      @NonNull TextView replayFavoriteText, @NonNull ImageView startPlayImage,
      @NonNull MaterialCardView startPlayLayout, @NonNull TextView startPlayText) {
    this.rootView = rootView;
    this.awardsButton = awardsButton;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.bannerLL = bannerLL;
    this.bannerVP = bannerVP;
    this.howToPlayButton = howToPlayButton;
    this.playBouquetButton = playBouquetButton;
    this.playLastOrderButton = playLastOrderButton;
    this.playLastOrderImage = playLastOrderImage;
    this.playLastOrderText = playLastOrderText;
    this.playOptionsRV = playOptionsRV;
    this.replayFavoriteButton = replayFavoriteButton;
    this.replayFavoriteImage = replayFavoriteImage;
    this.replayFavoriteText = replayFavoriteText;
    this.startPlayImage = startPlayImage;
    this.startPlayLayout = startPlayLayout;
    this.startPlayText = startPlayText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params during inflation, and the root is added to it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentPlayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent child stops the search, so the views after it are never looked up once one
   * lookup fails.
   */
  @NonNull
  public static FragmentPlayNowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw that follows, while success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.awardsButton;
      MaterialCardView awardsButton = ViewBindings.findChildViewById(rootView, id);
      if (awardsButton == null) {
        break missingId;
      }

      id = R.id.bannerIndicatorContainer;
      LinearLayout bannerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      // The cast to LoadingLayout happens at this assignment, so a view of another class under
      // this id throws a ClassCastException instead of the missing-view error.
      id = R.id.bannerLL;
      LoadingLayout bannerLL = ViewBindings.findChildViewById(rootView, id);
      if (bannerLL == null) {
        break missingId;
      }

      id = R.id.bannerVP;
      ViewPager2 bannerVP = ViewBindings.findChildViewById(rootView, id);
      if (bannerVP == null) {
        break missingId;
      }

      id = R.id.howToPlayButton;
      MaterialCardView howToPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (howToPlayButton == null) {
        break missingId;
      }

      id = R.id.playBouquetButton;
      // Declared as an ImageButton, while the neighboring buttons are MaterialCardView; the type
      // must match the layout's widget for the cast to succeed.
      ImageButton playBouquetButton = ViewBindings.findChildViewById(rootView, id);
      if (playBouquetButton == null) {
        break missingId;
      }

      id = R.id.playLastOrderButton;
      MaterialCardView playLastOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (playLastOrderButton == null) {
        break missingId;
      }

      id = R.id.playLastOrderImage;
      ImageView playLastOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (playLastOrderImage == null) {
        break missingId;
      }

      id = R.id.playLastOrderText;
      TextView playLastOrderText = ViewBindings.findChildViewById(rootView, id);
      if (playLastOrderText == null) {
        break missingId;
      }

      id = R.id.playOptionsRV;
      RecyclerView playOptionsRV = ViewBindings.findChildViewById(rootView, id);
      if (playOptionsRV == null) {
        break missingId;
      }

      id = R.id.replayFavoriteButton;
      MaterialCardView replayFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (replayFavoriteButton == null) {
        break missingId;
      }

      id = R.id.replayFavoriteImage;
      ImageView replayFavoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (replayFavoriteImage == null) {
        break missingId;
      }

      id = R.id.replayFavoriteText;
      TextView replayFavoriteText = ViewBindings.findChildViewById(rootView, id);
      if (replayFavoriteText == null) {
        break missingId;
      }

      id = R.id.startPlayImage;
      ImageView startPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (startPlayImage == null) {
        break missingId;
      }

      id = R.id.startPlayLayout;
      MaterialCardView startPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPlayLayout == null) {
        break missingId;
      }

      id = R.id.startPlayText;
      TextView startPlayText = ViewBindings.findChildViewById(rootView, id);
      if (startPlayText == null) {
        break missingId;
      }

      // With all sixteen children present, the root is cast to NestedScrollView and passed first,
      // followed by the children in declaration order.
      return new FragmentPlayNowBinding((NestedScrollView) rootView, awardsButton,
          bannerIndicatorContainer, bannerLL, bannerVP, howToPlayButton, playBouquetButton,
          playLastOrderButton, playLastOrderImage, playLastOrderText, playOptionsRV,
          replayFavoriteButton, replayFavoriteImage, replayFavoriteText, startPlayImage,
          startPlayLayout, startPlayText);
    }
    // If, for example, replayFavoriteImage is absent, the four views after it are never searched
    // and the message names replayFavoriteImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
