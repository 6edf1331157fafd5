package com.ixvadex.lotojordan.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.InjectableFragment
import app.auth.ForgotPasswordArgs
import app.auth.PasswordViewModel
import app.ui.binding.throttleClick
import com.ixvadex.lotojordan.R
import app.binding.ForgotPasswordBinding
import app.lifecycle.observeData as observe
import androidx.fragment.app.viewModels as viewModel
import form.validation.FormValidator
import form.validation.FormValidatorBuilder
import app.ui.keyboard.hideKeyboard
import app.validation3.InputText
import app.base.inflateBinding as inflateView
import app.ui.input.textValue as inputText

/**
 * ForgotPasswordFragment is responsible for handling password reset functionality.
 * It extends BindingFragment to handle view binding and uses a FormValidator for validation.
 */
class ForgotPasswordFragment : InjectableFragment<ForgotPasswordBinding>() {

    /**
     * ViewModel for handling password-related operations.
     */
    private val viewModel by viewModel<PasswordViewModel>()

    /**
     * Retrieves the arguments passed to this fragment.
     */
    private val args by navArgs<ForgotPasswordArgs>()

    /**
     * Navigates to the reset password screen with the provided token, only while this fragment
     * is still the current destination.
     *
     * @param token The reset token emitted by the view model
     */
    private fun navigateToResetPassword(token: String) {
        val navController = findNavController()
        // Navigation only happens while this fragment is the current destination, so a repeated or
        // late emission after it has already moved on does not call navigate from the wrong
        // destination.
        if (navController.currentDestination?.id == R.id.forgotPasswordFragment) {
            navController.navigate(
                ForgotPasswordFragmentDirections.toResetPassword(token)
            )
        }
    }

    /**
     * Sets up form validation for the reset password form.
     * This function:
     * 1. Adds the OTP input field to the form with mandatory field validation
     * 2. Sets up a success handler that submits the form when validation passes
     *
     * @param binding The binding object for the layout.
     * @return A configured FormValidator object.
     */
    private fun setupValidation(binding: ForgotPasswordBinding): FormValidator =
        FormValidatorBuilder().apply {
            // The mandatory-field rule is the only check on the code input, so any non-empty
            // entry reaches submitReset.
            addInput(binding.otpInput, InputText(getString(R.string.mandatory_field)))
            onValidHandler = { submitReset() }
        }.build()

    /**
     * Submits the entered OTP together with the fragment arguments.
     */
    private fun submitReset() {
        // The binding can be gone if validation finishes after the view is destroyed; in that case
        // nothing is submitted.
        val binding = bindingOrNull ?: return
        // The entered code is sent with the token and type taken from the navigation arguments, so
        // both must be passed when opening this screen.
        viewModel.verifyOtp(binding.otpInput.inputText(), args.token, args.type)
    }

    /**
     * Inflates the layout for password reset using ForgotPasswordBinding.
     *
     * @param inflater The inflater to create the view.
     * @param container The view to attach the fragment UI to.
     * @param savedInstanceState Previous saved state of the fragment.
     * @return The root view of the inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateView(container, ForgotPasswordBinding::inflate, false, null)

    /**
     * Called when the view is created. Sets up the button click listener to trigger password reset.
     *
     * @param view The view for this fragment.
     * @param savedInstanceState Previous saved state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observe OTP state to navigate to the next screen
        observe(viewModel.otpState) { navigateToResetPassword(it) }
        val binding = bindingOrNull ?: return
        val validator = setupValidation(binding)
        // Set up click listener for next button
        binding.nextButton.throttleClick {
            hideKeyboard()
            // Validation runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed.
            validator.submit(viewLifecycleOwner.lifecycleScope)
        }
    }
}
