/*
 * Binds a layout whose root is a ConstraintLayout with no child ids to look up, so the binding
 * holds only that root. inflate creates it detached, adds it to the parent if asked, and passes it
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvadex.lotojordan.R;

public final class OrderPurchaseWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OrderPurchaseWebBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPurchaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_purchase_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPurchaseWebBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView. A non-null root of another
    // type fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderPurchaseWebBinding((ConstraintLayout) rootView);
  }
}
