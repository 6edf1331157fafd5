/*
 * Binds the about-us screen layout, whose root is a ScrollView, into typed fields, including a
 * nested binding for an embedded social-links block. inflate creates the view tree and passes its
 * root to bind. bind resolves the five required children in order and throws an exception naming
 * the first absent id. The private constructor therefore only ever receives non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView imageContainer;

  /**
   * Holds a binding object rather than a view; it is built from the child found under the
   * socialLinksBinding id.
   */
  @NonNull
  public final SocialLinksBinding socialLinksBinding;

  private FragmentAboutUsBinding(@NonNull ScrollView rootView, @NonNull TextView aboutText,
      @NonNull MaterialCardView content, @NonNull ImageView image,
      @NonNull MaterialCardView imageContainer, @NonNull SocialLinksBinding socialLinksBinding) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.content = content;
    this.image = image;
    this.imageContainer = imageContainer;
    this.socialLinksBinding = socialLinksBinding;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params during inflation, and the view is attached only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.aboutText;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.content;
      MaterialCardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // This id marks the root of an embedded layout, so it is looked up as a plain View and
      // wrapped below.
      id = R.id.socialLinksBinding;
      View socialLinksBinding = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksBinding == null) {
        break missingId;
      }
      // SocialLinksBinding.bind runs only after all five lookups succeed, and any exception it
      // raises propagates out of this method unchanged.
      SocialLinksBinding binding_socialLinksBinding = SocialLinksBinding.bind(socialLinksBinding);

      return new FragmentAboutUsBinding((ScrollView) rootView, aboutText, content, image,
          imageContainer, binding_socialLinksBinding);
    }
    // The break leaves id at the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
