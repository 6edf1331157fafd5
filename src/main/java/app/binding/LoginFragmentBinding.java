/*
 * Binds the login screen layout, inflated from fragment_login even though the class name reads the
 * other way round. Its ScrollView root holds back, two sign-in image buttons, a forgot-password
 * text, a loading login button, a logo, username and password input layouts, and a register
 * button. inflate creates the root detached, attaches it only on request, and calls bind. bind
 * finds each child by id and throws, naming the first one absent. Two fields are bound from ids
 * shorter than their own names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.button.LoadingProgressButton;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton facebookLoginButton;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ImageButton googleLoginButton;

  /**
   * A project view type. findChildViewById infers the target type from this declaration, so a view
   * of another class under loginButton fails with a ClassCastException during bind.
   */
  @NonNull
  public final LoadingProgressButton loginButton;

  @NonNull
  public final ImageView logoImage;

  /**
   * Bound from the id password, not passwordLayout.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialButton registerButton;

  /**
   * Bound from the id username, not usernameLayout.
   */
  @NonNull
  public final TextInputLayout usernameLayout;

  private LoginFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton facebookLoginButton, @NonNull TextView forgotPasswordText,
      @NonNull ImageButton googleLoginButton, @NonNull LoadingProgressButton loginButton,
      @NonNull ImageView logoImage, @NonNull TextInputLayout passwordLayout,
      @NonNull MaterialButton registerButton, @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.facebookLoginButton = facebookLoginButton;
    this.forgotPasswordText = forgotPasswordText;
    this.googleLoginButton = googleLoginButton;
    this.loginButton = loginButton;
    this.logoImage = logoImage;
    this.passwordLayout = passwordLayout;
    this.registerButton = registerButton;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_login. The inflater never attaches, and addView below does
    // so only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block. A break leaves id holding the failed lookup's id, and the checks run in field
    // order starting with backButton.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.facebookLoginButton;
      ImageButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordText;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.googleLoginButton;
      ImageButton googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      LoadingProgressButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The id is password while the field is passwordLayout, so renaming either must keep this
      // lookup matched.
      id = R.id.password;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The id is username while the field is usernameLayout.
      id = R.id.username;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a ScrollView
      // fails here.
      return new LoginFragmentBinding((ScrollView) rootView, backButton, facebookLoginButton,
          forgotPasswordText, googleLoginButton, loginButton, logoImage, passwordLayout,
          registerButton, usernameLayout);
    }
    // Names the missing id in the exception message via its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
