/*
 * Shows the one-time code screen that finishes registration and hands its result back through
 * navigation. On a valid submit, the code and the session token go to OtpVerifyViewModel. Its
 * verifyResult is observed, with the verify button passed in as the loading target. On success, a
 * dialog is shown, true is written under "key_authentication__result" in a saved-state handle, and
 * the stack is popped past the login screen. observeState runs before setupForm in onViewCreated,
 * so the result is observed before any submit can happen.
 */
package com.ixvadex.lotojordan.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.auth.OtpVerifyViewModel
import app.auth.SessionViewModel
import app.base.InjectableFragment
import app.navigation.resultBackStackEntry
import app.ui.binding.observeLoadingState as observeInView
import app.ui.binding.throttleClick
import app.ui.input.textValue
import app.ui.keyboard.hideKeyboard
import app.ui.prompt.showButtonDialog
import com.ixvadex.lotojordan.R
import app.binding.RegisterVerifyBinding
import dagger.hilt.android.AndroidEntryPoint
import app.validation3.InputText
import form.validation.FormValidatorBuilder
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.base.inflateBinding as wrapWithLoading

@AndroidEntryPoint
class RegisterVerifyFragment : InjectableFragment<RegisterVerifyBinding>() {

	private val otpViewModel: OtpVerifyViewModel by viewModels()
	/**
	 * Activity-scoped, so it is the same instance other fragments of this activity see, which is
	 * where the token is read from.
	 */
	private val sessionViewModel: SessionViewModel by activityViewModels()

	private fun observeState() {
		otpViewModel.verifyResult.observeInView(this, requireBinding().verifyButton) {
			onSuccess = {
				showSuccess("You have registered successfully.")
			}
		}
	}

	private fun showSuccess(message: String) {
		viewLifecycleOwner.lifecycleScope.launch {
			showButtonDialog(message, getString(R.string.close))
			// Throws if the view lifecycle scope was cancelled while the dialog was up, so a
			// destroyed view never navigates.
			ensureActive()
			val navController = findNavController()
			// Hand the authentication result back to the screen waiting for it
			navController.resultBackStackEntry()?.savedStateHandle
				?.getLiveData<Boolean>("key_authentication__result")?.value = true
			// Inclusive pop: loginFragment and everything above it, this screen included, leave
			// the stack.
			navController.popBackStack(R.id.loginFragment, true)
		}
	}

	private fun submitOtp() {
		// Returns quietly once the view binding is gone.
		val binding = bindingOrNull ?: return
		val otp = binding.otpInput.textValue()
		// With no token in the session, the code is never sent and the user gets no feedback.
		val token = sessionViewModel.token ?: return
		otpViewModel.verifyOtp(otp, token)
	}

	private fun setupForm(binding: RegisterVerifyBinding) {
		val validator = FormValidatorBuilder().apply {
			addInput(binding.otpInput, InputText(getString(R.string.mandatory_field)))
			// Runs only when the code field passes the mandatory-field rule.
			onValidHandler = { submitOtp() }
		}.build()
		binding.verifyButton.throttleClick {
			hideKeyboard()
			// Validation runs in the view lifecycle scope, so it ends with the view.
			validator.submit(viewLifecycleOwner.lifecycleScope)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) = wrapWithLoading(container, RegisterVerifyBinding::inflate)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observeState()
		// If the binding is missing, the button never gets a click handler.
		bindingOrNull?.let { setupForm(it) }
	}
}
