/*
 * Wraps the item_header_previous_result_prize layout and exposes only its LinearLayout root; no
 * child views are looked up, so binding cannot fail for a missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvadex.lotojordan.R;

public final class PreviousResultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PreviousResultHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.item_header_previous_result_prize, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousResultHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this explicit check a null argument would yield a
    // binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new PreviousResultHeaderBinding((LinearLayout) rootView);
  }
}
