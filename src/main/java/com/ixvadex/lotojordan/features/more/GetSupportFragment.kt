/*
 * Shows a support request form whose choices (genders, regions, calling codes and categories) come
 * from SupportViewModel, checks the inputs, and sends the request through the same view model.
 * onViewCreated subscribes to the form options and the send result, then asks for the options.
 * Each options emission runs setupForm, which fills the spinners and builds a new validator wired
 * to the send button. A valid submit calls submitSupportRequest, which reads every field, builds
 * the phone string and hands everything to submitSupport. The result message is shown in a dialog,
 * and the screen navigates up afterwards.
 */
package com.ixvadex.lotojordan.features.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.throttleClick
import com.ixvadex.lotojordan.R
import app.model.Country
import app.model.IdValue as IdValuePair
import app.binding.GetSupportBinding
import com.ixvadex.lotojordan.ui.spinner.MaterialSpinner
import com.ixvadex.lotojordan.ui.spinner.OnSpinnerItemSelectedListener
import app.ui.prompt.showButtonDialog as showMessageAndAwait
import app.validation.CombinedTextValidatorField
import app.validation.TextInputLayoutValidatorField
import form.validation.FormValidatorBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.lifecycle.observe
import app.lifecycle.observeEvent
import androidx.fragment.app.viewModels
import app.base.inflateBinding as wrapWithLoading
import app.phone.PhoneHelper
import phonevalidation.PhoneNumberValidator
import app.validation3.EmailValidator as EmailRule
import app.validation3.InputText
import app.validation2.SpinnerTypeValidator
import app.viewmodel.FormOptions
import app.viewmodel.SupportViewModel
import app.base.InjectableFragment
import app.ui.input.textValue

class GetSupportFragment : InjectableFragment<GetSupportBinding>() {

    /**
     * The lateinit field must be injected before setupForm or submitSupportRequest run. It is used
     * twice: to format the number on submit and to supply phoneUtil to the phone validator.
     */
    @Inject
    lateinit var phoneHelper: PhoneHelper

    private val viewModel by viewModels<SupportViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = wrapWithLoading(container, GetSupportBinding::inflate, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is null once the view is gone, and the emission is then dropped. Every
        // emission re-runs setupForm, which replaces all adapters and installs a new validator and
        // click handler.
        observe(viewModel.formOptionsState) { state ->
            binding?.let { binding ->
                setupForm(binding, state)
            }
        }
        observeEvent(viewModel.sendResultState) { state ->
            showSuccess(state)
        }
        // Requested only after both observers are registered.
        viewModel.loadFormOptions()
    }

    private fun submitSupportRequest() {
        // Returns without sending if the view has already been destroyed.
        val binding = binding ?: return
        val fullName = binding.fullNameInput.textValue()
        val userEmail = binding.emailInput.textValue()
        // These casts rely on the SpinnerTypeValidator rules from setupForm, which check for
        // IdValuePair items before onValidHandler leads here.
        val userGender = binding.genderInput.selectedItem as IdValuePair
        val userCountry = binding.regionInput.selectedItem as IdValuePair
        val callingCode = binding.countrySpinner.textValue()
        val phoneNumber = binding.phoneNumberInput.textValue()
        // Falls back to the raw calling code and number when the helper can't format them
        val e164Phone = phoneHelper.format(
            callingCode = callingCode,
            nationalNumber = phoneNumber,
            PhoneHelper.PhoneType.ALL
        )?.removePrefix("+") ?: if (callingCode.isNotBlank() && phoneNumber.isNotBlank()) {
            "$callingCode$phoneNumber".removePrefix("+")
        } else {
            null
        }
        val selectedCategory = binding.supportCategoryInput.selectedItem as IdValuePair
        val message = binding.messageInput.textValue()
        viewModel.submitSupport(
            fullName = fullName,
            userEmail = userEmail,
            userGender = userGender,
            userCountry = userCountry,
            userPhone = e164Phone.orEmpty(),
            selectedCategory = selectedCategory,
            message = message
        )
    }

    private fun setupForm(binding: GetSupportBinding, formOptions: FormOptions) {
        // ArrayAdapter renders each item with its toString().
        binding.genderInput.adapter = ArrayAdapter(
            binding.root.context,
            R.layout.support_simple_spinner_dropdown_item,
            formOptions.genders
        )
        // Keeps the calling code spinner in step with the selected region
        binding.regionInput.onItemSelectedListener = object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Relies on the region and calling code adapters both being built from
                // formOptions.countries in the same order, so one position means the same country
                // in both.
                binding.countrySpinner.setSelection(position)
            }

            override fun onNothingSelected(parent: MaterialSpinner) {}
        }
        // Each region item uses the country id as a string and the name text, with an empty string
        // when the name is missing.
        binding.regionInput.adapter = ArrayAdapter(
            binding.root.context,
            R.layout.support_simple_spinner_dropdown_item,
            formOptions.countries.map { IdValuePair(it.id.toString(), it.name?.text.orEmpty()) }
        )
        binding.supportCategoryInput.adapter = ArrayAdapter(
            binding.root.context,
            R.layout.support_simple_spinner_dropdown_item,
            formOptions.categories
        )
        // The calling code is passed as both the first and the third argument, with an empty
        // string when it is absent.
        binding.countrySpinner.adapter = ArrayAdapter(
            binding.root.context,
            R.layout.support_simple_spinner_dropdown_item,
            formOptions.countries
                .map { Country(it.callingCode.orEmpty(), it.name?.text.orEmpty(), it.callingCode.orEmpty()) }
        )
        val formBuilder = FormValidatorBuilder()
        // One mandatory-field rule instance is shared by every input below.
        val mandatoryFieldInput = InputText(getString(R.string.mandatory_field))
        formBuilder.addInput(binding.fullNameInput, mandatoryFieldInput)
        formBuilder.addInput(
            binding.emailInput,
            mandatoryFieldInput,
            EmailRule(getString(R.string.invalid_email))
        )
        formBuilder.addInput(
            binding.genderInput,
            mandatoryFieldInput,
            SpinnerTypeValidator(
                binding.genderInput,
                IdValuePair::class.java,
                getString(R.string.invalid)
            )
        )
        formBuilder.addInput(
            binding.regionInput,
            mandatoryFieldInput,
            SpinnerTypeValidator(
                binding.regionInput,
                IdValuePair::class.java,
                getString(R.string.invalid)
            )
        )
        // The country and phone inputs each carry only the mandatory rule here. They are then
        // joined in a combined field that also applies the phone rule, accepting mobile or unknown
        // number types.
        val countryValidatorField = TextInputLayoutValidatorField(
            binding.countrySpinner,
            listOf(mandatoryFieldInput),
        )
        val phoneValidatorField = TextInputLayoutValidatorField(
            binding.phoneNumberInput,
            listOf(mandatoryFieldInput),
        )
        val phoneValidator = PhoneNumberValidator(
            errorMessage = getString(R.string.invalid_phone_number),
            phoneUtil = phoneHelper.phoneUtil,
            numberType = PhoneNumberValidator.NumberTypeFilter.MOBILE_OR_UNKNOWN
        )
        formBuilder.addValidator(
            CombinedTextValidatorField(
                countryValidatorField,
                phoneValidatorField,
                listOf(phoneValidator)
            )
        )
        formBuilder.addInput(
            binding.supportCategoryInput,
            mandatoryFieldInput,
            SpinnerTypeValidator(
                binding.supportCategoryInput,
                IdValuePair::class.java,
                getString(R.string.invalid)
            )
        )
        formBuilder.addInput(
            binding.messageInput,
            mandatoryFieldInput
        )
        // Runs only when the built validator finds the whole form valid.
        formBuilder.onValidHandler = {
            submitSupportRequest()
        }
        val validator = formBuilder.build()
        // Validation runs in the view lifecycle scope, so it is cancelled if the view is destroyed
        // mid-submit.
        binding.sendButton.throttleClick {
            validator.submit(viewLifecycleOwner.lifecycleScope)
        }
    }


    private fun showSuccess(message: String) {
        // The view lifecycle scope is used, so if the view is destroyed before the dialog call
        // returns, the coroutine is cancelled and navigateUp never runs.
        viewLifecycleOwner.lifecycleScope.launch {
            showMessageAndAwait(message, getString(R.string.close))
            findNavController().navigateUp()
        }
    }
}
