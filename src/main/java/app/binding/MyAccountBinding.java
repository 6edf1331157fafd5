/*
 * Collects the views of the fragment_my_account layout, rooted in a ScrollView, into final typed
 * fields. inflate builds the tree, optionally adds it to a parent, and always finishes through
 * bind. bind resolves twenty required descendants one by one and aborts at the first missing one
 * with its resource name. The fields mostly come in pairs of a MaterialCardView and a LinearLayout
 * with matching name stems, plus an image, two text views, two barriers and a LoadingLayout.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.blocks.LoadingLayout;

/**
 * All twenty public fields are non-null after construction, because the only constructor is
 * private and reached solely from bind once every lookup has succeeded.
 */
public final class MyAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView accountHistoryButton;

  @NonNull
  public final LinearLayout accountHistoryLayout;

  @NonNull
  public final ImageView accountImage;

  /**
   * Found under R.id.accountInfoLL, so a failure message shows accountInfoLL rather than this
   * field's name.
   */
  @NonNull
  public final LoadingLayout accountInfoLayout;

  @NonNull
  public final MaterialCardView addFundsButton;

  @NonNull
  public final LinearLayout addFundsLayout;

  @NonNull
  public final TextView balanceText;

  /**
   * Barrier is a ConstraintLayout helper view, yet bind demands it like any other child, so
   * removing a barrier from the layout makes bind throw.
   */
  @NonNull
  public final Barrier buttonsBarrier1;

  @NonNull
  public final Barrier buttonsBarrier2;

  @NonNull
  public final MaterialCardView myFavoritesButton;

  @NonNull
  public final LinearLayout myFavoritesLayout;

  @NonNull
  public final MaterialCardView myProfileButton;

  @NonNull
  public final LinearLayout myProfileLayout;

  @NonNull
  public final MaterialCardView mySubscriptionsButton;

  @NonNull
  public final LinearLayout mySubscriptionsLayout;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final MaterialCardView whatsappTransferButton;

  @NonNull
  public final LinearLayout whatsappTransferLayout;

  @NonNull
  public final MaterialCardView withDrawFundsButton;

  @NonNull
  public final LinearLayout withDrawFundsLayout;

  /**
   * Argument order must match the call in bind exactly. Several neighbouring parameters share a
   * type, such as the card and linear layout pairs, so swapping two of them would still compile
   * and silently bind the wrong view.
   */
  private MyAccountBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView accountHistoryButton, @NonNull LinearLayout accountHistoryLayout,
      @NonNull ImageView accountImage, @NonNull LoadingLayout accountInfoLayout,
      @NonNull MaterialCardView addFundsButton, @NonNull LinearLayout addFundsLayout,
      @NonNull TextView balanceText, @NonNull Barrier buttonsBarrier1,
      @NonNull Barrier buttonsBarrier2, @NonNull MaterialCardView myFavoritesButton,
      @NonNull LinearLayout myFavoritesLayout, @NonNull MaterialCardView myProfileButton,
      @NonNull LinearLayout myProfileLayout, @NonNull MaterialCardView mySubscriptionsButton,
      @NonNull LinearLayout mySubscriptionsLayout, @NonNull TextView userNameText,
      @NonNull MaterialCardView whatsappTransferButton,
      @NonNull LinearLayout whatsappTransferLayout, @NonNull MaterialCardView withDrawFundsButton,
      @NonNull LinearLayout withDrawFundsLayout) {
    this.rootView = rootView;
    this.accountHistoryButton = accountHistoryButton;
    this.accountHistoryLayout = accountHistoryLayout;
    this.accountImage = accountImage;
    this.accountInfoLayout = accountInfoLayout;
    this.addFundsButton = addFundsButton;
    this.addFundsLayout = addFundsLayout;
    this.balanceText = balanceText;
    this.buttonsBarrier1 = buttonsBarrier1;
    this.buttonsBarrier2 = buttonsBarrier2;
    this.myFavoritesButton = myFavoritesButton;
    this.myFavoritesLayout = myFavoritesLayout;
    this.myProfileButton = myProfileButton;
    this.myProfileLayout = myProfileLayout;
    this.mySubscriptionsButton = mySubscriptionsButton;
    this.mySubscriptionsLayout = mySubscriptionsLayout;
    this.userNameText = userNameText;
    this.whatsappTransferButton = whatsappTransferButton;
    this.whatsappTransferLayout = whatsappTransferLayout;
    this.withDrawFundsButton = withDrawFundsButton;
    this.withDrawFundsLayout = withDrawFundsLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and attachment is left to the
    // addView call so the caller chooses it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id naming the view that failed, so later lookups are
    // skipped. For example, a layout lacking both balanceText and userNameText reports only
    // balanceText, which comes first.
    missingId: {
      id = R.id.accountHistoryButton;
      MaterialCardView accountHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (accountHistoryButton == null) {
        break missingId;
      }

      id = R.id.accountHistoryLayout;
      LinearLayout accountHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountHistoryLayout == null) {
        break missingId;
      }

      id = R.id.accountImage;
      ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      // The id and the field name differ here, so renaming one side does not update the other.
      id = R.id.accountInfoLL;
      LoadingLayout accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLayout == null) {
        break missingId;
      }

      id = R.id.addFundsButton;
      MaterialCardView addFundsButton = ViewBindings.findChildViewById(rootView, id);
      if (addFundsButton == null) {
        break missingId;
      }

      id = R.id.addFundsLayout;
      LinearLayout addFundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFundsLayout == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // Both barriers are looked up separately, and each must exist under its own id.
      id = R.id.buttonsBarrier1;
      Barrier buttonsBarrier1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarrier1 == null) {
        break missingId;
      }

      id = R.id.buttonsBarrier2;
      Barrier buttonsBarrier2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarrier2 == null) {
        break missingId;
      }

      id = R.id.myFavoritesButton;
      MaterialCardView myFavoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (myFavoritesButton == null) {
        break missingId;
      }

      id = R.id.myFavoritesLayout;
      LinearLayout myFavoritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFavoritesLayout == null) {
        break missingId;
      }

      id = R.id.myProfileButton;
      MaterialCardView myProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (myProfileButton == null) {
        break missingId;
      }

      id = R.id.myProfileLayout;
      LinearLayout myProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (myProfileLayout == null) {
        break missingId;
      }

      id = R.id.mySubscriptionsButton;
      MaterialCardView mySubscriptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (mySubscriptionsButton == null) {
        break missingId;
      }

      id = R.id.mySubscriptionsLayout;
      LinearLayout mySubscriptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mySubscriptionsLayout == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.whatsappTransferButton;
      MaterialCardView whatsappTransferButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappTransferButton == null) {
        break missingId;
      }

      id = R.id.whatsappTransferLayout;
      LinearLayout whatsappTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappTransferLayout == null) {
        break missingId;
      }

      id = R.id.withDrawFundsButton;
      MaterialCardView withDrawFundsButton = ViewBindings.findChildViewById(rootView, id);
      if (withDrawFundsButton == null) {
        break missingId;
      }

      id = R.id.withDrawFundsLayout;
      LinearLayout withDrawFundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (withDrawFundsLayout == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast, otherwise ClassCastException is thrown after
      // all twenty lookups have passed.
      return new MyAccountBinding((ScrollView) rootView, accountHistoryButton, accountHistoryLayout,
          accountImage, accountInfoLayout, addFundsButton, addFundsLayout, balanceText,
          buttonsBarrier1, buttonsBarrier2, myFavoritesButton, myFavoritesLayout, myProfileButton,
          myProfileLayout, mySubscriptionsButton, mySubscriptionsLayout, userNameText,
          whatsappTransferButton, whatsappTransferLayout, withDrawFundsButton, withDrawFundsLayout);
    }
    // Reached only through a break, so id always holds a real lookup id whose resource name can be
    // resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
