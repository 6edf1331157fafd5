/*
 * Lets the user change their password. Three inputs are checked by a FormValidator, and only when
 * all of them pass are the texts sent to ChangePasswordViewModel.changePassword. The flow runs
 * from a throttled click, to hiding the keyboard, to validator.submit in the view lifecycle scope,
 * to onValidHandler, to submitPasswordChange. The view model's result drives the loading state of
 * the submit button. On success, it shows the server's message in a dialog that pops back when
 * dismissed.
 */
package com.ixvadex.lotojordan.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixvadex.lotojordan.R
import app.account.ChangePasswordViewModel
import app.account.InjectableChangePasswordFragment
import app.binding.ChangePasswordBinding
import androidx.fragment.app.viewModels as fragmentViewModels
import app.validation.passwordComplexRule
import form.validation.FormValidatorBuilder
import form.validation.FormValidator
import app.validation3.InputText
import ui.dialog.ButtonDialogBuilder
import app.ui.input.textValue as text
import app.ui.keyboard.hideKeyboard as dismissKeyboard
import app.ui.binding.observeLoadingState
import app.ui.binding.throttleClick
import app.base.inflateBinding

class ChangePasswordFragment : InjectableChangePasswordFragment<ChangePasswordBinding>() {

    private val viewModel by fragmentViewModels<ChangePasswordViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, ChangePasswordBinding::inflate, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading state is tied to the submit button; on success the button is made unclickable and
        // the dialog with the server's message leaves the screen when closed.
        viewModel.result.observeLoadingState(this, requireBinding().submitButton) {
            onSuccess = {
                requireBinding().submitButton.isClickable = false
                displayResultDialog(it)
            }
        }
        binding?.run {
            // The validator is created once per view and captured by the click listener, so every
            // submit goes through the same rule set.
            val formValidator = createValidator()
            submitButton.throttleClick {
                dismissKeyboard()
                // Validation runs in the view's lifecycleScope, so it is cancelled if the view is
                // destroyed mid-submit.
                formValidator.submit(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    private fun submitPasswordChange() {
        binding?.run {
            val oldPassword = oldPasswordInput.text()
            val newPassword = newPasswordInput.text()
            val confirmPassword = confirmNewPasswordInput.text()
            // The three raw texts are passed in the order old, new, confirm.
            viewModel.changePassword(oldPassword, newPassword, confirmPassword)
        }
    }

    private fun displayResultDialog(message: String) {
        activity?.let {
            ButtonDialogBuilder(it)
                .setMessage(message)
                .setPositiveButton(R.string.close, null)
                .setOnDismissListener { findNavController().popBackStack() }
                .show()
        }
    }

    /**
     * Every field is mandatory, but the complexity rule applies only to the new and confirm
     * fields. An old password that does not meet the complexity rule can therefore still be
     * entered.
     */
    private fun ChangePasswordBinding.createValidator(): FormValidator {
        val validatorBuilder = FormValidatorBuilder()
        val mandatoryValidator = InputText(getString(R.string.mandatory_field))
        val complex = passwordComplexRule(getString(R.string.password_not_complex__message))
        with(validatorBuilder) {
            addInput(oldPasswordInput, mandatoryValidator)
            addInput(newPasswordInput, mandatoryValidator, complex)
            addInput(confirmNewPasswordInput, mandatoryValidator, complex)
            // This handler runs only after every input has passed its rules.
            onValidHandler = {
                submitPasswordChange()
            }
        }
        return validatorBuilder.build()
    }
}
