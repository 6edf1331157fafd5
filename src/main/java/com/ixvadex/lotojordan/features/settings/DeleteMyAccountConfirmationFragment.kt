/*
 * Confirms account deletion by asking for the password. The submit button hides the keyboard and
 * runs a form validator on the password field. When the input is valid, the entered text goes to
 * the view model's deleteAccount. A result event from the view model then starts the success
 * dialog, followed by clearing the session.
 */
package com.ixvadex.lotojordan.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.AppModule
import app.base.inflateBinding
import com.ixvadex.lotojordan.R
import app.binding.DeleteAccountConfirmationBinding
import app.ui.prompt.showButtonDialog
import app.ui.keyboard.hideKeyboard
import kotlinx.coroutines.launch
import app.validation3.InputText
import app.settings.hilt.DeleteAccountViewModel
import app.settings.hilt.InjectableDeleteMyAccountConfirmationFragment
import app.ui.input.textValue as inputText
import app.ui.binding.throttleClick
import form.validation.FormValidator
import form.validation.FormValidatorBuilder
import app.lifecycle.observeEvent
import androidx.fragment.app.viewModels

class DeleteMyAccountConfirmationFragment :
    InjectableDeleteMyAccountConfirmationFragment<DeleteAccountConfirmationBinding>() {

    private val viewModel: DeleteAccountViewModel by viewModels()

    private fun showDeletionSuccessThenRedirect() {
        // The coroutine belongs to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            showButtonDialog(
                message = getString(R.string.delete_my_account__success),
                buttonText = getString(R.string.proceed),
            )
            // Runs only after showButtonDialog returns, so the session is cleared after the
            // success dialog is dismissed, not before.
            AppModule.sessionHandler.clearSession()
        }
    }

    /**
     * The validator is built once per view. The password input is checked by an InputText rule
     * that carries the mandatory-field message.
     */
    private fun startValidator(binding: DeleteAccountConfirmationBinding): FormValidator {
        return FormValidatorBuilder().apply {
            addInput(binding.passInput, InputText(getString(R.string.mandatory_field)))
            // The password is read through requireBinding() only after validation passes. This
            // sends the text that is current at submit time.
            onValidHandler = {
                viewModel.deleteAccount(requireBinding().passInput.inputText())
            }
        }.build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflateBinding(container, DeleteAccountConfirmationBinding::inflate, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event's content is never inspected, so any result event leads straight to the
        // success dialog.
        observeEvent(viewModel.result) { showDeletionSuccessThenRedirect() }

        bindingOrNull?.let { binding ->
            val validator = startValidator(binding)
            binding.submitButton.throttleClick {
                hideKeyboard()
                // Validation runs in the view lifecycle scope and is cancelled along with the
                // view.
                validator.submit(viewLifecycleOwner.lifecycleScope)
            }
        }
    }
}
