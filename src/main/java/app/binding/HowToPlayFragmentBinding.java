/*
 * Gives typed access to the four required children of fragment_how_to_play, whose root is a
 * ScrollView: a text view, a card, an image and the included social-links layout. inflate creates
 * the layout and passes it to bind; bind looks up each ID in turn, binds the include through
 * SocialLinksBinding, and throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;

public final class HowToPlayFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SocialLinksBinding socialLinksBinding;

  private HowToPlayFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView aboutText,
      @NonNull MaterialCardView content, @NonNull ImageView image,
      @NonNull SocialLinksBinding socialLinksBinding) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.content = content;
    this.image = image;
    this.socialLinksBinding = socialLinksBinding;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand afterwards, so bind receives the
    // ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_how_to_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToPlayFragmentBinding bind(@NonNull View rootView) {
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

      // If the include is present but its own socialLinksFlow child is missing, the exception
      // comes from SocialLinksBinding.bind and names socialLinksFlow, not socialLinksBinding.
      id = R.id.socialLinksBinding;
      View socialLinksBinding = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksBinding == null) {
        break missingId;
      }
      SocialLinksBinding binding_socialLinksBinding = SocialLinksBinding.bind(socialLinksBinding);

      // Built only after all four lookups succeed; a root that is not a ScrollView fails here with
      // ClassCastException.
      return new HowToPlayFragmentBinding((ScrollView) rootView, aboutText, content, image,
          binding_socialLinksBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
