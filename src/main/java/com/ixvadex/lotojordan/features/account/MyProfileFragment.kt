/*
 * Shows and edits the user's profile. Observers and buttons are wired first, and then the view
 * model is asked to load. Each profile result fills the spinner adapters, builds a form validator
 * and fills the fields. Save runs the validator, and submitProfile sends the fields to
 * updateProfile; updateState then drives a success dialog and back navigation. Deletion is
 * confirmed by dialog, then either clears the session after a success dialog or opens the password
 * screen.
 */
package com.ixvadex.lotojordan.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import api.models.Country as ApiCountry
import app.binding.MyProfileBinding
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.account.MyProfileViewModel.AccountDeleteState
import app.base.AppModule
import app.base.inflateBinding as createBindingView
import ui.dialog.ButtonDialogBuilder
import app.validation.CombinedTextValidatorField
import app.validation.TextInputLayoutValidatorField
import form.validation.FormValidatorBuilder
import app.ui.input.textValue as getInputText
import app.ui.input.setText
import kotlinx.coroutines.launch
import app.model.Country
import app.model.IdValue
import app.model.UserProfile
import app.phone.PhoneHelper
import phonevalidation.PhoneNumberValidator
import phonevalidation.PhoneNumberValidator.NumberTypeFilter
import app.ui.prompt.showButtonDialog as awaitDialogAction
import app.auth.RegistrationOptions
import app.validation3.DateFormatValidator
import app.validation3.EmailValidator
import app.validation3.InputRule
import app.validation3.InputText
import app.account.MyProfileFragmentBase
import app.lifecycle.observe
import app.lifecycle.observeEvent
import androidx.fragment.app.viewModels
import app.ui.binding.observeLoadingState as observeInView
import app.ui.binding.throttleClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class MyProfileFragment : MyProfileFragmentBase<MyProfileBinding>() {
    /**
     * Added in onViewCreated and removed in onDestroyView. It cancels the view model's jobs
     * whenever another destination becomes current, including screens opened from here such as
     * change password.
     */
    private val destinationListener = L@ NavController.OnDestinationChangedListener { _, destination, _ ->
        // Runs whenever navigation moves away from this screen.
        if (destination.id != R.id.myProfileFragment) {
            // Loops over a snapshot list of the keys rather than the live map, so cancelJob runs
            // once per key over a fixed list.
            viewModel.jobs.keys.toList().forEach(viewModel::cancelJob)
        }
    }

    private val viewModel by viewModels<MyProfileViewModel>()

    @Inject
    internal lateinit var phoneHelper: PhoneHelper

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = createBindingView(
        container,
        ProfileBindingInflater::inflateBinding,
        wrapWithLoading = true
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findNavController().addOnDestinationChangedListener(destinationListener)

        // Adapters are set before setupProfile runs, because setupProfile selects spinner rows by
        // index into those same lists. A result that arrives after the view is gone is ignored,
        // since bindingOrNull is then null.
        observe(viewModel.profileState, { result ->
            bindingOrNull?.let { binding ->
                bindSpinners(binding, result.data)
                setupProfile(binding, result.profile, result.data)
            }
        })

        // Only Deleted and NeedPassword are acted on; any other delete state does nothing here.
        observeEvent(viewModel.deleteState, {
            if (it == AccountDeleteState.Deleted) {
                showDeletionSuccessThenRedirect()
            } else if (it == AccountDeleteState.NeedPassword) {
                findNavController().run {
                    // Navigate only while this fragment is still the current destination.
                    if (currentDestination?.id == R.id.myProfileFragment) {
                        navigate(MyProfileDirections.actionToDeleteAccount())
                    }
                }
            }
        })

        // Shows the success dialog once the profile update completes.
        viewModel.updateState.observeInView(this, requireBinding().saveButton, {
            onResult = ShowSuccessAction(this@MyProfileFragment)::onSuccess
        })

        bindingOrNull?.run {
            dob.run {
                setFragmentManagerProvider {
                    childFragmentManager
                }
                // This pattern must match the one in the format and age rules in setupProfile, or
                // dates picked here would fail validation.
                dateFormat = "MM/dd/yyyy"
                setOnPickerShown(DatePickerInitializer::applyPickerStyle)
            }
            // The email is read-only on screen but is still validated and sent with the update.
            emailInput.isEnabled = false

            changePasswordButton.throttleClick {
                findNavController().run {
                    // Navigate only while this fragment is still the current destination.
                    if (currentDestination?.id == R.id.myProfileFragment) {
                        navigate(MyProfileDirections.actionToChangePassword())
                    }
                }
            }

            deleteMyAccountButton.throttleClick {
                // With no attached activity the click does nothing. Otherwise deletion starts only
                // from the positive button, and cancel just dismisses the dialog.
                val activity = activity
                if (activity != null) {
                    val builder = ButtonDialogBuilder(activity)
                    builder.setTitle(R.string.delete_account__button)
                    builder.setMessage(R.string.delete_my_account__confirmation)
                    builder.setPositiveButton(R.string.delete_account__button) { _, _ ->
                        viewModel.deleteAccount()
                    }
                    builder.setNegativeButton(R.string.cancel, null)
                    builder.show()
                }
            }
        }

        // Called last, so the observers above are in place when the profile arrives.
        viewModel.loadProfile()
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    private fun bindSpinners(binding: MyProfileBinding, options: RegistrationOptions) {
        binding.countryOfBirthInput.apply {
            // Holds the raw options.countries items; submitProfile relies on this when it casts
            // the selected item back to the API country type.
            adapter = ArrayAdapter(binding.root.context, R.layout.support_simple_spinner_dropdown_item, options.countries)
            onItemSelectedListener = CountrySpinnerListener(binding)
        }
        // Built from the same list in the same order, so a row here and the same row in
        // countryOfBirthInput are the same country. Missing calling codes or names become empty
        // strings.
        binding.countrySpinner.adapter = ArrayAdapter(
                binding.root.context,
                R.layout.support_simple_spinner_dropdown_item,
                options.countries.map { Country(it.callingCode.orEmpty(), it.name?.text.orEmpty(), it.callingCode.orEmpty()) })

        binding.genderInput.apply {
            adapter = ArrayAdapter(
                    binding.root.context,
                    R.layout.support_simple_spinner_dropdown_item,
                    options.genders)
        }
    }

    private fun setupProfile(binding: MyProfileBinding, profile: UserProfile, options: RegistrationOptions) {
        // A new validator is built on every profile result, and the save click is rebound to use
        // it.
        val builder = FormValidatorBuilder()
        // One mandatory rule is shared by email, ID number and birth date.
        val mandatory = InputText(getString(R.string.mandatory_field))
        val email = binding.emailInput.also {
            builder.addInput(
                    it,
                    mandatory,
                    EmailValidator(getString(R.string.invalid_email))
            )
        }

        builder.addInput(
                binding.idNumberInput,
            mandatory
        )
        val dob = binding.dob.also {
            builder.addInput(
                it,
                mandatory,
                DateFormatValidator(
                        format = "MM/dd/yyyy",
                        errorMessage = getString(R.string.invalid)
                ),
                object : InputRule<CharSequence> {
                    // The message is formatted with 18, the same number of years the rule
                    // subtracts below.
                    private val errorMessage: String = getString(R.string.you_must_be_older_than_years_old_to_play__format, 18)
                    override fun errorMessage() = errorMessage
                    override suspend fun validate(value: CharSequence): Boolean {
                        // A parse exception or a null result makes the rule fail.
                        val date = try {
                            SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(value.toString())
                        } catch (e: Exception) {
                            null
                        } ?: return false

                        // The cutoff is taken at validation time as today minus 18 years. A birth
                        // date exactly on the cutoff passes; one day later fails.
                        val minDate = Calendar.getInstance().apply {
                            add(Calendar.YEAR, -18)
                        }.time

                        return date <= minDate
                    }
                }
            )
        }
        // Neither field has its own rules. The combined validator checks the calling code and
        // national number together as a mobile or unknown-type number.
        val countryCodeField = TextInputLayoutValidatorField(binding.countrySpinner, emptyList())
        val phoneNumberField = TextInputLayoutValidatorField(binding.phoneNumberInput, emptyList())
        builder.addValidator(
            CombinedTextValidatorField(
                countryCodeField,
                phoneNumberField,
                listOf(
                    PhoneNumberValidator(
                        errorMessage = getString(R.string.invalid_phone_number),
                        phoneUtil = phoneHelper.phoneUtil,
                        numberType = NumberTypeFilter.MOBILE_OR_UNKNOWN
                    )
                )
            )
        )
        // submitProfile runs only after every registered rule passes.
        builder.onValidHandler = { submitProfile() }
        val validator = builder.build()

        with(profile) {
            email.setText(profile.email)
            binding.fullNameInput.setText(fullName)
            binding.idNumberInput.setText(idNumber)
            dateOfBirth?.let { timeInSeconds ->
                Calendar.getInstance().apply {
                    // The stored birth date is in seconds; Calendar needs milliseconds, so 60
                    // becomes 60,000.
                    timeInMillis = timeInSeconds * 1000
                }.also { dob.setDate(it) }
            }

            // Country of birth is matched by comparing each country id with the profile's userId;
            // indexOfFirst gives -1 when none matches.
            binding.countryOfBirthInput.setSelection(options.countries.indexOfFirst { it.id == userId })
            binding.regionInput.setText(region)
            // Gender is matched by the string form of the profile's timestamp against gender ids,
            // again with -1 when none matches.
            binding.genderInput.setSelection(options.genders.indexOfFirst { it.id == timestamp.toString() })
            // The street input is filled from city, with null shown as empty.
            binding.streetInput.setText(city.orEmpty())
            // The stored number is given a leading "+" if it lacks one, so "44123" becomes
            // "+44123". If splitNumber returns null, the country and phone fields stay unfilled.
            address?.let { countryAndPhone ->
                val countryAndPhoneWithPrefix = if (!countryAndPhone.startsWith("+")) {
                    "+$countryAndPhone"
                } else {
                    countryAndPhone
                }

                val phoneDetail = phoneHelper.splitNumber(countryAndPhoneWithPrefix) ?: return@let
                val countryCallingCode = phoneDetail.first
                val nationalNumber = phoneDetail.second

                // The row is found by calling code, which is also the code stored in each Country
                // row built in bindSpinners.
                binding.countrySpinner.setSelection(options.countries.indexOfFirst { it.callingCode == countryCallingCode })
                binding.phoneNumberInput.setText(nationalNumber)
            }

            binding.changePasswordButton.visibility = if (isVerified) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Each click submits the validator built in this call.
            binding.saveButton.throttleClick(
                    onClick = SaveClickAction(validator, this@MyProfileFragment)::onSaveClick
            )
        }
    }

    private fun submitProfile() {
        // If the view is gone, nothing is sent.
        bindingOrNull?.let { binding ->
            val fullName = binding.fullNameInput.getInputText()
            val email = binding.emailInput.getInputText()
            val idNumber = binding.idNumberInput.getInputText()
            val dateOfBirth = binding.dob.currentCalendar?.time
            // This is null unless the selected row is an API country object, which the adapter
            // from bindSpinners supplies.
            val countryOfBirthId = (binding.countryOfBirthInput.selectedItem as? ApiCountry)?.id
            val region = binding.regionInput.getInputText()
            val street = binding.streetInput.getInputText()
            // The spinner's text is the calling code. A blank code or phone number is sent as null
            // below.
            val countryCode = binding.countrySpinner.getInputText()
            val phoneNumber = binding.phoneNumberInput.getInputText()
            viewModel.updateProfile(
                    fullName,
                    email,
                    idNumber,
                    dateOfBirth,
                    countryOfBirthId,
                    region,
                    street,
                    if (countryCode.isBlank()) null else countryCode,
                    if (phoneNumber.isBlank()) null else phoneNumber,
                    binding.genderInput.selectedItem as? IdValue
            )
        }
    }

    private fun showDeletionSuccessThenRedirect() {
        // The session is cleared only after the dialog button is pressed. The coroutine belongs to
        // the view lifecycle, so it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            awaitDialogAction(
                    getString(R.string.delete_my_account__success),
                    getString(R.string.proceed)
            )
            AppModule.sessionHandler.clearSession()
        }
    }

    /**
     * Internal so ShowSuccessAction can call it on an updateState result. The screen is popped off
     * the back stack only after the dialog closes.
     */
    internal fun showSuccess() {
        viewLifecycleOwner.lifecycleScope.launch {
            awaitDialogAction(
                    getString(R.string.profile_update_success__message),
                    getString(R.string.close)
            )

            findNavController().run {
                popBackStack()
            }
        }
    }
}
