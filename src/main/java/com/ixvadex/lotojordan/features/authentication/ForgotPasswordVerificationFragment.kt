package com.ixvadex.lotojordan.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.auth.OtpRequestViewModel
import app.base.InjectableFragment
import app.ui.binding.throttleClick
import com.ixvadex.lotojordan.R
import app.binding.ForgotPasswordVerificationBinding
import app.lifecycle.observeData as observe
import androidx.fragment.app.viewModels as viewModel
import form.validation.FormValidator
import form.validation.FormValidatorBuilder
import app.ui.keyboard.hideKeyboard
import app.validation3.EmailValidator
import app.validation3.InputText
import app.base.inflateBinding as inflateView
import app.ui.input.textValue as inputText

/**
 * ForgotPasswordVerificationFragment asks for the user's username (email) to request
 * a password reset code.
 *
 * Key functionalities:
 * - Handles form validation via FormValidator.
 * - Submits the request via the OtpRequestViewModel.
 */
class ForgotPasswordVerificationFragment : InjectableFragment<ForgotPasswordVerificationBinding>() {

    /**
     * ViewModel to manage the OTP request.
     */
    private val viewModel by viewModel<OtpRequestViewModel>()

    /**
     * Navigates to the code screen with the provided values, only while this fragment
     * is still the current destination.
     *
     * @param token The token emitted by the view model
     * @param type The flow type emitted by the view model
     */
    private fun navigateToCode(token: String, type: String) {
        val navController = findNavController()
        // The destination check keeps a repeated or late emission from navigating again once this
        // fragment is no longer on top.
        if (navController.currentDestination?.id == R.id.forgotPasswordVerificationFragment) {
            navController.navigate(
                ForgotPasswordVerificationFragmentDirections.actionToForgotPassword(token, type)
            )
        }
    }

    /**
     * Sets up form validation for the password reset verification form.
     * This function:
     * 1. Adds the username field to the form with mandatory field and email validation
     * 2. Sets up a success handler that submits the form when validation passes
     *
     * @param binding The binding object for the layout.
     * @return A configured FormValidator object.
     */
    private fun setupValidation(binding: ForgotPasswordVerificationBinding): FormValidator =
        FormValidatorBuilder().apply {
            // Both rules apply to the username field, so the request is only made for non-empty
            // text that also passes the email check.
            addInput(
                binding.username,
                InputText(getString(R.string.mandatory_field)),
                EmailValidator(getString(R.string.invalid_email))
            )
            // The request is sent only after every rule on the username passes.
            onValidHandler = { submitCode() }
        }.build()

    /**
     * Submits the username form to request a password reset OTP.
     *
     * This method:
     * 1. Retrieves binding and user-entered username
     * 2. Hides keyboard
     * 3. Calls viewModel to initiate OTP request process
     */
    private fun submitCode() {
        // The view may already be destroyed when the validation result arrives; then no request is
        // made.
        val binding = bindingOrNull ?: return
        // Unlike the other screen, the keyboard is hidden only after validation passes, so an
        // invalid entry leaves it open for correction.
        hideKeyboard()
        viewModel.requestOtp(binding.username.inputText())
    }

    /**
     * Inflates the ForgotPasswordVerification screen layout.
     *
     * @param inflater Layout inflater to inflate the view.
     * @param container Optional container the fragment's view may attach to.
     * @param savedInstanceState Bundle containing the saved state if applicable.
     * @return The root view of the layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateView(container, ForgotPasswordVerificationBinding::inflate, false, null)

    /**
     * Called after the view is created.
     * This is where we set up observers, validation, and click listeners.
     *
     * @param view The view for this fragment.
     * @param savedInstanceState Previous saved state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observe OTP state changes and navigate when successful
        observe(viewModel.otpState) { navigateToCode(it.first, it.second) }
        val binding = bindingOrNull ?: return
        val validator = setupValidation(binding)
        // Set up click listener for submit button
        binding.submitButton.throttleClick {
            // Submitting uses the view lifecycle scope, so an unfinished validation is dropped
            // along with the view.
            validator.submit(viewLifecycleOwner.lifecycleScope)
        }
    }
}
