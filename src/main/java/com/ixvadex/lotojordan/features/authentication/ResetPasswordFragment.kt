/*
 * Lets the user set a new password using the token given as a navigation argument. Both password
 * fields must be non-empty and pass the complexity rule before PasswordViewModel.changePassword
 * receives them together with the token. resetResult is observed with the submit button as its
 * loading target. On success, the button stops taking clicks and a dialog shows the returned
 * message. Dismissing that dialog pops back past the forgot-password verification screen.
 */
package com.ixvadex.lotojordan.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.PasswordViewModel
import app.auth.ResetPasswordFragmentArgs
import app.base.InjectableFragment
import app.ui.binding.observeLoadingState as observeInView
import app.ui.binding.throttleClick
import ui.dialog.ButtonDialogBuilder
import app.ui.input.textValue
import app.ui.keyboard.hideKeyboard
import app.validation.passwordComplexRule
import com.ixvadex.lotojordan.R
import app.binding.ResetPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import app.validation3.InputText
import form.validation.FormValidatorBuilder
import app.base.inflateBinding as wrapWithLoading

@AndroidEntryPoint
class ResetPasswordFragment : InjectableFragment<ResetPasswordBinding>() {

	private val navArgs by navArgs<ResetPasswordFragmentArgs>()
	private val resetViewModel: PasswordViewModel by viewModels()

	private fun submitForm() {
		val binding = bindingOrNull ?: return
		val newPassword = binding.newPasswordInput.textValue()
		val confirmNewPassword = binding.confirmNewPasswordInput.textValue()
		// The form rules never compare the two fields, so both raw values are passed on as they
		// are.
		resetViewModel.changePassword(newPassword, confirmNewPassword, navArgs.token)
	}

	private fun showResultDialog(message: String) {
		// If the fragment is no longer attached to an activity, no dialog is shown and the screen
		// is not left.
		activity?.let {
			ButtonDialogBuilder(it).apply {
				setMessage(message)
				setPositiveButton(R.string.close, null)
				// Navigation is tied to dismissal, not to the close button, whose listener is
				// null.
				setOnDismissListener { leavePasswordReset() }
			}.show()
		}
	}

	private fun leavePasswordReset() {
		// Inclusive pop: forgotPasswordVerificationFragment and every screen above it, this one
		// included, are removed.
		findNavController().popBackStack(R.id.forgotPasswordVerificationFragment, true)
	}

	private fun startValidator(binding: ResetPasswordBinding) = FormValidatorBuilder().apply {
		val mandatoryRule = InputText(getString(R.string.mandatory_field))
		val complexRule = passwordComplexRule(getString(R.string.password_not_complex__message))
		addInput(binding.newPasswordInput, mandatoryRule, complexRule)
		// The same rule instances apply to both fields, so each must be non-empty and complex on
		// its own.
		addInput(binding.confirmNewPasswordInput, mandatoryRule, complexRule)
		onValidHandler = {
			submitForm()
		}
	}.build()

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return wrapWithLoading(container, ResetPasswordBinding::inflate, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		resetViewModel.resetResult.observeInView(
			this,
			requireBinding().submitButton,
		) {
			onSuccess = {
				requireBinding().submitButton.isClickable = false
				showResultDialog(it)
			}
		}

		bindingOrNull?.let { binding ->
			val validator = startValidator(binding)
			binding.submitButton.throttleClick {
				hideKeyboard()
				validator.submit(viewLifecycleOwner.lifecycleScope)
			}
		}
	}
}
