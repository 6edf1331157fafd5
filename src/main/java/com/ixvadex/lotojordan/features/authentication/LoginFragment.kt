/*
 * Lets the user sign in with a validated email and password form, with Facebook login, or with
 * Google sign-in, and each route ends in a LoginViewModel call. The outcomes come back as LiveData
 * and events observed in observeViewModels. A finished login either reports true to the previous
 * back-stack entry and leaves, or stores a token or user in the activity-scoped SessionViewModel
 * and navigates on to verification or registration. onViewCreated registers the Facebook callback
 * on callbackManager and builds the form validator, which calls requireBinding, so both happen
 * only once a view exists.
 */
package com.ixvadex.lotojordan.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.InjectableFragment
import app.base.inflateBinding as bindingView
import app.auth.AuthToken
import app.auth.LoginViewModel
import app.auth.SessionViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.ixvadex.lotojordan.R
import app.binding.LoginFragmentBinding
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.ui.input.textValue as textOf
import app.ui.keyboard.hideKeyboard
import app.navigation.resultBackStackEntry
import security.ensureNotDebugging
import app.ui.binding.observeLoadingState as observeInView
import app.ui.binding.throttleClick
import form.validation.FormValidator
import form.validation.FormValidatorBuilder
import app.validation3.EmailValidator
import app.validation3.InputText
import androidx.fragment.app.activityViewModels as activityViewModelsWithFactories
import androidx.fragment.app.viewModels as fragmentViewModelsWithFactories
import app.lifecycle.observeEvent

/**
 * The login screen.
 * It has three options:
 * 1. username and password
 * 2. facebook login
 * 3. google login.
 */
class LoginFragment : InjectableFragment<LoginFragmentBinding>() {

  private val loginViewModel: LoginViewModel by fragmentViewModelsWithFactories()
  private val sharedViewModel: SessionViewModel by activityViewModelsWithFactories()

  /**
   * Registered as a property initializer because the Activity Result API requires registration
   * before the fragment is started. The returned intent is turned into a Google account. An
   * ApiException, which includes a cancelled chooser, is only printed, so the screen stays
   * unchanged.
   */
  private val signInLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
      try {
        val account = task.getResult(ApiException::class.java)
        // A missing idToken becomes an empty string and is still passed on to loginWithGoogle.
        onGoogleTokenReceived(account.idToken.orEmpty())
      } catch (e: ApiException) {
        e.printStackTrace()
      }
    }

  /**
   * Neither property is assigned in this class. If googleSignInClient is read before it is set, as
   * when the Google button is tapped, Kotlin throws UninitializedPropertyAccessException.
   */
  lateinit var viewModelFactory: ViewModelFactory
  lateinit var googleSignInClient: GoogleSignInClient

  /**
   * Created once per fragment instance and shared between launchFacebookLogin and
   * registerFacebookCallback, so Facebook results reach the callback registered here.
   */
  private val callbackManager: CallbackManager = CallbackManager.Factory.create()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return bindingView(container, LoginFragmentBinding::inflate)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    registerFacebookCallback()
    val formValidator = buildFormValidator()

    binding?.run {
      backButton.throttleClick {
        findNavController().popBackStack()
      }

      loginButton.setOnClickListener {
        hideKeyboard()
        ensureNotDebugging {
          // Validation runs in the view lifecycle scope, and onValidHandler, set in
          // buildFormValidator, is what leads on to submitLoginForm.
          formValidator.submit(viewLifecycleOwner.lifecycleScope)
        }
      }

      forgotPasswordText.throttleClick {
        hideKeyboard()
        findNavController().navigate(LoginFragmentDirections.actionLoginToForgotPasswordVerification())
      }

      registerButton.throttleClick {
        hideKeyboard()
        ensureNotDebugging {
          findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
        }
      }

      googleLoginButton.setOnClickListener {
        hideKeyboard()
        launchGoogleSignIn()
      }

      facebookLoginButton.setOnClickListener {
        hideKeyboard()
        launchFacebookLogin()
      }
    }

    observeViewModels()
  }

  private fun observeViewModels() {
    loginViewModel.loginResult.observeInView(
      this,
      requireBinding().loginButton,
    ) {
      // A null result counts as a finished login and pops back with success. A non-null pair is
      // stored as an AuthToken in the shared session, with any user cleared, before the
      // verification screen opens.
      onResult = {
        if (it == null) popBackWithResult()
        else {
          sharedViewModel.token = AuthToken(it.first, it.second)
          sharedViewModel.user = null
          findNavController().navigate(R.id.action_loginFragment_to_registerVerifyFragment)
        }
      }
    }
    observeEvent(loginViewModel.facebookLoginState) {
      // Because of the check for true, a null user also pops back with success. Only a user whose
      // profile is reported incomplete is put in the session, with the token cleared, and sent to
      // registration.
      if (it.user?.isProfileIncomplete() != true) popBackWithResult()
      else {
        sharedViewModel.token = null
        sharedViewModel.user = it
        findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
      }
    }
    // Follows the same rule as the Facebook branch: only an incomplete profile leads to
    // registration.
    observeEvent(loginViewModel.googleLoginState) {
      if (it.user?.isProfileIncomplete() != true) popBackWithResult()
      else {
        sharedViewModel.token = null
        sharedViewModel.user = it
        findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
      }
    }
  }

  // Reports a successful authentication to the previous screen and leaves the login flow.
  private fun popBackWithResult() {
    val navController = findNavController()
    // Writes true under this key into the saved state of the result entry. If there is no such
    // entry, the safe calls skip the write, but the pop below still runs.
    navController.resultBackStackEntry()?.savedStateHandle
      ?.getLiveData<Boolean>("key_authentication__result")
      ?.value = true
    // The inclusive pop removes loginFragment together with anything above it, such as screens
    // opened from it.
    navController.popBackStack(R.id.loginFragment, true)
  }

  private fun launchFacebookLogin() {
    LoginManager.getInstance()
      .logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))
  }

  private fun launchGoogleSignIn() {
    // Clears the client's signed-in account before launching, so the intent is not tied to the
    // previous account.
    googleSignInClient.signOut()
    signInLauncher.launch(googleSignInClient.signInIntent)
  }

  private fun onFacebookTokenReceived(accessToken: String) {
    loginViewModel.loginWithFacebook(accessToken)
  }

  private fun onGoogleTokenReceived(accessToken: String) {
    loginViewModel.loginWithGoogle(accessToken)
  }

  /**
   * Username must be non-empty and pass the email check, while password only has to be non-empty.
   * One InputText instance is shared by both fields.
   */
  private fun buildFormValidator(): FormValidator =
    FormValidatorBuilder().apply {
      val mandatoryField = InputText(getString(R.string.mandatory_field))
      addInput(
        requireBinding().usernameLayout,
        mandatoryField,
        EmailValidator(getString(R.string.invalid_email)),
      )
      addInput(requireBinding().passwordLayout, mandatoryField)

      onValidHandler = {
        submitLoginForm()
      }
    }.build()

  private fun submitLoginForm() {
    // If the view is already gone, binding is null and no login request is sent.
    binding?.also {
      val username: String = it.usernameLayout.textOf()
      val password: String = it.passwordLayout.textOf()
      loginViewModel.login(username, password)
    }
  }

  /**
   * Registers on the LoginManager singleton. Success forwards the access token string, a cancel is
   * ignored, and an error shows its message, or an empty snackbar when the message is null.
   */
  private fun registerFacebookCallback() {
    LoginManager.getInstance().registerCallback(
      callbackManager,
      object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
          onFacebookTokenReceived(loginResult.accessToken.token)
        }

        override fun onCancel() { /*do nothing*/
        }

        override fun onError(exception: FacebookException) {
          showSnackbar(exception.localizedMessage.orEmpty())
        }
      },
    )
  }
}
