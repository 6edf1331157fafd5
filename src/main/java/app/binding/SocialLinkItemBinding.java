/*
 * Wraps item_social_link, whose whole layout is a single ImageButton, so the root and linkButton
 * are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvadex.lotojordan.R;

public final class SocialLinkItemBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton linkButton;

  private SocialLinkItemBinding(@NonNull final ImageButton rootView,
      @NonNull final ImageButton linkButton) {
    this.rootView = rootView;
    this.linkButton = linkButton;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLinkItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated detached. addView runs only when attachToParent is true, and then it
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_social_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLinkItemBinding bind(@NonNull final View rootView) {
    // With no child lookups there is no missing-id case. The only checks are this null test and
    // the ImageButton cast below, which throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final ImageButton linkButton = (ImageButton) rootView;
    return new SocialLinkItemBinding((ImageButton) rootView, linkButton);
  }
}
