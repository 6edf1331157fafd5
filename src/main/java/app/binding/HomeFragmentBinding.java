/*
 * Gives typed, non-null access to each view of the fragment_home layout, whose root is a
 * ScrollView. Callers either pass an inflater to inflate, which builds the layout and hands the
 * new root to bind, or pass an existing root straight to bind. bind looks up every required view
 * under the root in a fixed order and wraps the included social-links view in its own
 * SocialLinksBinding. It builds the instance only once all lookups succeed, and the first missing
 * view ends the walk with a NullPointerException naming its resource ID. Every field is final, so
 * a binding always refers to the view tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;

/**
 * Holds one final reference per required view, so code using the layout reads fields instead of
 * looking views up by ID and casting them; bind checks every reference for null before the
 * constructor runs.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to ScrollView
   * before storing it here, so this is the same object passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  @NonNull
  public final ViewPager2 bannerVP;

  /**
   * A ConstraintLayout Barrier is a helper that positions other views rather than a visible
   * widget, but it is required like the others, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ImageButton callUsButton;

  @NonNull
  public final MaterialButton checkOurWinnersButton;

  @NonNull
  public final TextView contactUsHeader;

  @NonNull
  public final MaterialCardView contactUsLayout;

  @NonNull
  public final MaterialCardView currentResultsLayout;

  @NonNull
  public final TextView daysLabel;

  @NonNull
  public final MaterialCardView daysLayout;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView drawDateText;

  @NonNull
  public final TextView drawNumberText;

  @NonNull
  public final ImageButton emailUsButton;

  @NonNull
  public final TextView followUsHeader;

  @NonNull
  public final MaterialCardView followUsLayout;

  @NonNull
  public final TextView hoursLabel;

  @NonNull
  public final MaterialCardView hoursLayout;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView minutesLabel;

  @NonNull
  public final MaterialCardView minutesLayout;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final MaterialCardView nextDrawDateLayout;

  @NonNull
  public final TextView nextEstimatedJackpotHeader;

  @NonNull
  public final TextView nextEstimatedJackpotText;

  @NonNull
  public final MaterialCardView noDrawLayout;

  @NonNull
  public final MaterialButton playNowButton;

  @NonNull
  public final TextView secondsLabel;

  @NonNull
  public final MaterialCardView secondsLayout;

  @NonNull
  public final TextView secondsText;

  /**
   * Not a View but the nested binding of the included social-links layout; the included root is
   * reached through socialLinksBinding.getRoot() and its flow helper through socialLinksFlow.
   */
  @NonNull
  public final SocialLinksBinding socialLinksBinding;

  @NonNull
  public final LinearLayout timeSeparator1;

  @NonNull
  public final LinearLayout timeSeparator2;

  @NonNull
  public final LinearLayout timeSeparator3;

  @NonNull
  public final TextView winnersHeaderText;

  @NonNull
  public final MaterialCardView winnersLayout;

  /**
   * Private so that instances come only from bind, which guarantees each argument is a found view
   * of the declared type; the parameter order matches the argument list built at the end of bind.
   */
  private HomeFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bannerIndicatorContainer, @NonNull ViewPager2 bannerVP,
      @NonNull Barrier barrier1, @NonNull ImageButton callUsButton,
      @NonNull MaterialButton checkOurWinnersButton, @NonNull TextView contactUsHeader,
      @NonNull MaterialCardView contactUsLayout, @NonNull MaterialCardView currentResultsLayout,
      @NonNull TextView daysLabel, @NonNull MaterialCardView daysLayout, @NonNull TextView daysText,
      @NonNull TextView drawDateText, @NonNull TextView drawNumberText,
      @NonNull ImageButton emailUsButton, @NonNull TextView followUsHeader,
      @NonNull MaterialCardView followUsLayout, @NonNull TextView hoursLabel,
      @NonNull MaterialCardView hoursLayout, @NonNull TextView hoursText,
      @NonNull TextView minutesLabel, @NonNull MaterialCardView minutesLayout,
      @NonNull TextView minutesText, @NonNull MaterialCardView nextDrawDateLayout,
      @NonNull TextView nextEstimatedJackpotHeader, @NonNull TextView nextEstimatedJackpotText,
      @NonNull MaterialCardView noDrawLayout, @NonNull MaterialButton playNowButton,
      @NonNull TextView secondsLabel, @NonNull MaterialCardView secondsLayout,
      @NonNull TextView secondsText, @NonNull SocialLinksBinding socialLinksBinding,
      @NonNull LinearLayout timeSeparator1, @NonNull LinearLayout timeSeparator2,
      @NonNull LinearLayout timeSeparator3, @NonNull TextView winnersHeaderText,
      @NonNull MaterialCardView winnersLayout) {
    // Plain field copies: nothing here changes the views or registers listeners, so building a
    // binding leaves the view tree untouched.
    this.rootView = rootView;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.bannerVP = bannerVP;
    this.barrier1 = barrier1;
    this.callUsButton = callUsButton;
    this.checkOurWinnersButton = checkOurWinnersButton;
    this.contactUsHeader = contactUsHeader;
    this.contactUsLayout = contactUsLayout;
    this.currentResultsLayout = currentResultsLayout;
    this.daysLabel = daysLabel;
    this.daysLayout = daysLayout;
    this.daysText = daysText;
    this.drawDateText = drawDateText;
    this.drawNumberText = drawNumberText;
    this.emailUsButton = emailUsButton;
    this.followUsHeader = followUsHeader;
    this.followUsLayout = followUsLayout;
    this.hoursLabel = hoursLabel;
    this.hoursLayout = hoursLayout;
    this.hoursText = hoursText;
    this.minutesLabel = minutesLabel;
    this.minutesLayout = minutesLayout;
    this.minutesText = minutesText;
    this.nextDrawDateLayout = nextDrawDateLayout;
    this.nextEstimatedJackpotHeader = nextEstimatedJackpotHeader;
    this.nextEstimatedJackpotText = nextEstimatedJackpotText;
    this.noDrawLayout = noDrawLayout;
    this.playNowButton = playNowButton;
    this.secondsLabel = secondsLabel;
    this.secondsLayout = secondsLayout;
    this.secondsText = secondsText;
    this.socialLinksBinding = socialLinksBinding;
    this.timeSeparator1 = timeSeparator1;
    this.timeSeparator2 = timeSeparator2;
    this.timeSeparator3 = timeSeparator3;
    this.winnersHeaderText = winnersHeaderText;
    this.winnersLayout = winnersLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView type, so callers that need scroll
   * methods avoid a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_home and binds the result; parent may be null only when attachToParent is
   * false, because addView is called on it otherwise.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout parameters that suit its type.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated ScrollView, which bind
    // needs for its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView in declaration order; the root itself is only
   * cast, never searched for by ID. A view inflated from another layout fails at the first absent
   * ID, or with a ClassCastException at the end if every ID exists but the root is not a
   * ScrollView.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed; each step assigns id before it searches.
    int id;
    // A labeled block used as a single exit: any failed lookup breaks to the error code after it,
    // and only full success reaches the return inside. For example, if bannerIndicatorContainer is
    // found but bannerVP is not, the break leaves id equal to R.id.bannerVP and the exception
    // names that view.
    missingId: {
      id = R.id.bannerIndicatorContainer;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the ID. The found view is cast to the variable's type, so a view of another class
      // with this ID throws ClassCastException instead of breaking out.
      LinearLayout bannerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.bannerVP;
      ViewPager2 bannerVP = ViewBindings.findChildViewById(rootView, id);
      if (bannerVP == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.callUsButton;
      ImageButton callUsButton = ViewBindings.findChildViewById(rootView, id);
      if (callUsButton == null) {
        break missingId;
      }

      id = R.id.checkOurWinnersButton;
      MaterialButton checkOurWinnersButton = ViewBindings.findChildViewById(rootView, id);
      if (checkOurWinnersButton == null) {
        break missingId;
      }

      id = R.id.contactUsHeader;
      TextView contactUsHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactUsHeader == null) {
        break missingId;
      }

      id = R.id.contactUsLayout;
      MaterialCardView contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.currentResultsLayout;
      MaterialCardView currentResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentResultsLayout == null) {
        break missingId;
      }

      id = R.id.daysLabel;
      TextView daysLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysLabel == null) {
        break missingId;
      }

      id = R.id.daysLayout;
      MaterialCardView daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.daysText;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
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

      id = R.id.emailUsButton;
      ImageButton emailUsButton = ViewBindings.findChildViewById(rootView, id);
      if (emailUsButton == null) {
        break missingId;
      }

      id = R.id.followUsHeader;
      TextView followUsHeader = ViewBindings.findChildViewById(rootView, id);
      if (followUsHeader == null) {
        break missingId;
      }

      id = R.id.followUsLayout;
      MaterialCardView followUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (followUsLayout == null) {
        break missingId;
      }

      id = R.id.hoursLabel;
      TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.hoursLayout;
      MaterialCardView hoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.hoursText;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.minutesLabel;
      TextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.minutesLayout;
      MaterialCardView minutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (minutesLayout == null) {
        break missingId;
      }

      id = R.id.minutesText;
      TextView minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      id = R.id.nextDrawDateLayout;
      MaterialCardView nextDrawDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextDrawDateLayout == null) {
        break missingId;
      }

      id = R.id.nextEstimatedJackpotHeader;
      TextView nextEstimatedJackpotHeader = ViewBindings.findChildViewById(rootView, id);
      if (nextEstimatedJackpotHeader == null) {
        break missingId;
      }

      id = R.id.nextEstimatedJackpotText;
      TextView nextEstimatedJackpotText = ViewBindings.findChildViewById(rootView, id);
      if (nextEstimatedJackpotText == null) {
        break missingId;
      }

      id = R.id.noDrawLayout;
      MaterialCardView noDrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDrawLayout == null) {
        break missingId;
      }

      id = R.id.playNowButton;
      MaterialButton playNowButton = ViewBindings.findChildViewById(rootView, id);
      if (playNowButton == null) {
        break missingId;
      }

      id = R.id.secondsLabel;
      TextView secondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondsLabel == null) {
        break missingId;
      }

      id = R.id.secondsLayout;
      MaterialCardView secondsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondsLayout == null) {
        break missingId;
      }

      id = R.id.secondsText;
      TextView secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      // This ID names an include of another layout, so the found view is kept as a plain View and
      // handed to SocialLinksBinding.bind below.
      id = R.id.socialLinksBinding;
      View socialLinksBinding = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksBinding == null) {
        break missingId;
      }
      // SocialLinksBinding.bind throws its own NullPointerException naming socialLinksFlow if that
      // view is missing under the included root, so this step can fail without going through the
      // missingId break.
      SocialLinksBinding binding_socialLinksBinding = SocialLinksBinding.bind(socialLinksBinding);

      id = R.id.timeSeparator1;
      LinearLayout timeSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (timeSeparator1 == null) {
        break missingId;
      }

      id = R.id.timeSeparator2;
      LinearLayout timeSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (timeSeparator2 == null) {
        break missingId;
      }

      id = R.id.timeSeparator3;
      LinearLayout timeSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (timeSeparator3 == null) {
        break missingId;
      }

      id = R.id.winnersHeaderText;
      TextView winnersHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (winnersHeaderText == null) {
        break missingId;
      }

      id = R.id.winnersLayout;
      MaterialCardView winnersLayout = ViewBindings.findChildViewById(rootView, id);
      if (winnersLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to ScrollView is the last check and
      // throws ClassCastException if rootView has another type.
      return new HomeFragmentBinding((ScrollView) rootView, bannerIndicatorContainer, bannerVP,
          barrier1, callUsButton, checkOurWinnersButton, contactUsHeader, contactUsLayout,
          currentResultsLayout, daysLabel, daysLayout, daysText, drawDateText, drawNumberText,
          emailUsButton, followUsHeader, followUsLayout, hoursLabel, hoursLayout, hoursText,
          minutesLabel, minutesLayout, minutesText, nextDrawDateLayout, nextEstimatedJackpotHeader,
          nextEstimatedJackpotText, noDrawLayout, playNowButton, secondsLabel, secondsLayout,
          secondsText, binding_socialLinksBinding, timeSeparator1, timeSeparator2, timeSeparator3,
          winnersHeaderText, winnersLayout);
    }
    // Turns the numeric ID left by the failed step into its full resource name through the root's
    // Resources, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported only through this exception; no binding is returned, not even a
    // partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
