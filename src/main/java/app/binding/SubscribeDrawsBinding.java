/*
 * Wraps an already inflated view, rooted in a MaterialCardView, in a holder of a drawsText
 * TextView, a MaterialSpinner for the number of draws, a SwitchMaterial and a subscribeText
 * TextView. The class has only a bind step, so the caller hands in a tree that is already
 * inflated. bind resolves the four children in order and throws, naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.spinner.MaterialSpinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribeDrawsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView drawsText;

  /**
   * MaterialSpinner comes from the app's ui.spinner package. The generic lookup casts to it, so a
   * different view type under numberOfDrawsInput throws ClassCastException.
   */
  @NonNull
  public final MaterialSpinner numberOfDrawsInput;

  @NonNull
  public final SwitchMaterial subscribeSwitch;

  @NonNull
  public final TextView subscribeText;

  private SubscribeDrawsBinding(@NonNull final MaterialCardView rootView,
      @NonNull final TextView drawsText, @NonNull final MaterialSpinner numberOfDrawsInput,
      @NonNull final SwitchMaterial subscribeSwitch, @NonNull final TextView subscribeText) {
    this.rootView = rootView;
    this.drawsText = drawsText;
    this.numberOfDrawsInput = numberOfDrawsInput;
    this.subscribeSwitch = subscribeSwitch;
    this.subscribeText = subscribeText;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeDrawsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.drawsText;
      TextView drawsText = ViewBindings.findChildViewById(rootView, id);
      if (drawsText == null) {
        break missingId;
      }

      id = R.id.numberOfDrawsInput;
      MaterialSpinner numberOfDrawsInput = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDrawsInput == null) {
        break missingId;
      }

      id = R.id.subscribeSwitch;
      // If this lookup fails, id is R.id.subscribeSwitch and subscribeText is never searched.
      SwitchMaterial subscribeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSwitch == null) {
        break missingId;
      }

      id = R.id.subscribeText;
      TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws ClassCastException.
      return new SubscribeDrawsBinding((MaterialCardView) rootView, drawsText, numberOfDrawsInput,
          subscribeSwitch, subscribeText);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact id
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
