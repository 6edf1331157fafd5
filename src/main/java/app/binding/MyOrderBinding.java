/*
 * Binds the fragment_my_order layout into typed fields, with a ConstraintLayout at the root. One
 * child is an included layout, which bind wraps in its own SubscribeDrawsBinding so callers reach
 * that section through a nested binding object. The rest are plain views found by id. inflate
 * always ends in bind, which either returns a complete binding or throws with the resource name of
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvadex.lotojordan.R;

public final class MyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomSectionLayout;

  @NonNull
  public final MaterialButton buyButton;

  /**
   * Unlike the other fields this holds a binding rather than a view, and its views come from the
   * tree found under R.id.itemOrderSubscribeDrawsLayout.
   */
  @NonNull
  public final SubscribeDrawsBinding itemOrderSubscribeDrawsLayout;

  @NonNull
  public final NestedScrollView orderScrollView;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final MaterialButton payWithCreditCardButton;

  @NonNull
  public final TextView totalHeader;

  @NonNull
  public final TextView totalText;

  /**
   * Parameter order must match the call in bind; the two MaterialButton parameters are not
   * adjacent, but any reordering of same-typed arguments would still compile.
   */
  private MyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomSectionLayout, @NonNull MaterialButton buyButton,
      @NonNull SubscribeDrawsBinding itemOrderSubscribeDrawsLayout,
      @NonNull NestedScrollView orderScrollView, @NonNull RecyclerView orderRecyclerView,
      @NonNull MaterialButton payWithCreditCardButton, @NonNull TextView totalHeader,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.bottomSectionLayout = bottomSectionLayout;
    this.buyButton = buyButton;
    this.itemOrderSubscribeDrawsLayout = itemOrderSubscribeDrawsLayout;
    this.orderScrollView = orderScrollView;
    this.orderRecyclerView = orderRecyclerView;
    this.payWithCreditCardButton = payWithCreditCardButton;
    this.totalHeader = totalHeader;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation only, and attachment is done by the
    // explicit addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, leaving its id for the message below, so only that one id is
    // reported.
    missingId: {
      id = R.id.bottomSectionLayout;
      FrameLayout bottomSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionLayout == null) {
        break missingId;
      }

      id = R.id.buyButton;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.itemOrderSubscribeDrawsLayout;
      // Fetched as a plain View because it is only passed on to the nested bind, not stored
      // directly.
      View itemOrderSubscribeDrawsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderSubscribeDrawsLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any failure it raises comes before
      // checks on orderLayout and the views after it.
      SubscribeDrawsBinding binding_itemOrderSubscribeDrawsLayout = SubscribeDrawsBinding.bind(itemOrderSubscribeDrawsLayout);

      id = R.id.orderLayout;
      // The id orderLayout is bound to the field orderScrollView, and the exception text uses the
      // id's name.
      NestedScrollView orderScrollView = ViewBindings.findChildViewById(rootView, id);
      if (orderScrollView == null) {
        break missingId;
      }

      id = R.id.orderRV;
      // Bound from R.id.orderRV; a failure message shows orderRV.
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.payWithCreditCardButton;
      MaterialButton payWithCreditCardButton = ViewBindings.findChildViewById(rootView, id);
      if (payWithCreditCardButton == null) {
        break missingId;
      }

      id = R.id.totalHeader;
      TextView totalHeader = ViewBindings.findChildViewById(rootView, id);
      if (totalHeader == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and the nested binding is stored in
      // place of the raw included view.
      return new MyOrderBinding((ConstraintLayout) rootView, bottomSectionLayout, buyButton,
          binding_itemOrderSubscribeDrawsLayout, orderScrollView, orderRecyclerView,
          payWithCreditCardButton, totalHeader, totalText);
    }
    // id here is always the last id assigned before a break, which names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
