/*
 * Builds and runs a signup form from options that RegisterViewModel fetches, then submits it. The
 * view is set up first: date picker, terms link and navigation listener. Then both observers
 * start, and only then is fetchData called. Each options result fills the spinners and renders the
 * disclaimer. If a session user exists, it also prefills and partly hides the form. It then builds
 * a validator whose valid handler calls submitForm. A Success result stores the token in the
 * activity-scoped SessionViewModel and opens verification. A Verified result shows a dialog,
 * reports success through the saved state handle and pops the back stack past login.
 */
package com.ixvadex.lotojordan.features.authentication

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.text.HtmlCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.ui.spinner.MaterialSpinner
import com.ixvadex.lotojordan.ui.spinner.OnSpinnerItemSelectedListener
import api.models.AuthData
import api.models.Country
import app.model.Country as SpinnerCountry
import app.model.IdValue
import app.binding.RegisterBinding
import app.base.InjectableFragment
import app.auth.RegistrationOptions
import app.auth.SessionViewModel
import app.date.setToNow
import app.ui.binding.observeLoadingState
import app.ui.keyboard.hideKeyboard
import app.validation.CombinedTextValidatorField
import app.validation.TextInputLayoutValidatorField
import phonevalidation.PhoneNumberValidator as PhoneNumberRule
import phonevalidation.PhoneNumberValidator.NumberTypeFilter
import form.validation.FormValidator
import form.validation.FormValidatorBuilder
import app.validation3.DateFormatValidator
import app.validation3.EmailValidator
import app.validation3.InputRule
import app.validation3.InputText
import app.validation.passwordComplexRule
import security.ensureNotDebugging
import app.ui.input.setText
import app.ui.input.textValue as text
import app.resources3.getColorFromAttr as getThemeAttributeColorValue
import app.ui.prompt.showButtonDialog as showAndAwait
import app.phone.PhoneHelper
import app.lifecycle.observe
import app.util.parseDate
import app.util.toCalendar
import app.navigation.resultBackStackEntry
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import app.base.inflateBinding as createBindingView

/**
 * Callbacks that may run after the view is gone read the binding through bindingOrNull.
 * requireBinding is used only while onViewCreated is running.
 */
class RegisterFragment : InjectableFragment<RegisterBinding>() {

    /**
     * Injected before the fragment is used; only its phoneUtil is read, when the phone rule is
     * built in setupFormValidation.
     */
    @Inject
    lateinit var phoneHelper: PhoneHelper

    /**
     * Held in a field so that the same instance added in onViewCreated can be removed in
     * onDestroyView. It hides the keyboard whenever navigation reaches the login destination.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.loginFragment) {
                this@RegisterFragment.hideKeyboard()
            }
        }

    /**
     * Scoped to this fragment, so the options and registration state live only as long as this
     * screen.
     */
    private val registerViewModel by viewModels<RegisterViewModel>()

    /**
     * Scoped to the activity, so the user and the token stored here stay readable by the other
     * authentication screens.
     */
    private val sessionViewModel by activityViewModels<SessionViewModel>()

    /**
     * Parses the user's stored date of birth in populateForm. This pattern differs from the
     * MM/dd/yyyy pattern the picker shows, and a fixed locale keeps parsing independent of the
     * device locale.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createBindingView(
        container = container,
        inflate = RegisterBinding::inflate,
        wrapWithLoading = true
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed in onDestroyView, to match adding it once per created view
        // through the same NavController.
        findNavController().removeOnDestinationChangedListener(destinationListener)
    }

    /**
     * Both observers are registered before fetchData is called, and fetchData is the last step.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingOrNull?.apply {
            dob.apply {
                setFragmentManagerProvider { childFragmentManager }
                // The picker's text pattern matches the DateFormatValidator and the age rule in
                // setupFormValidation, which parse the field as MM/dd/yyyy.
                dateFormat = "MM/dd/yyyy"
                // setToNow runs each time the picker is shown, so it opens on the current date
                // rather than the last value.
                setOnPickerShown { setToNow() }
            }

            setupTermsText(this)
        }

        findNavController().addOnDestinationChangedListener(destinationListener)

        observeFormState()

        observeRegisterEvents()

        registerViewModel.fetchData()
    }

    private fun observeFormState() {
        // Each emission rebuilds the spinners, the prefill and a new validator. Replacing the
        // click listener means only the newest validator submits.
        observe(registerViewModel.result) { result ->
            bindingOrNull?.apply {
                setupSpinners(this, result)

                // A null disclaimer clears the text. trim drops the surrounding whitespace that
                // the HTML conversion can add.
                disclaimerText.text = result.disclaimer?.let {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
                }

                // With a logged-in session user, the form is prefilled and that user's access
                // token is handed to the view model.
                sessionViewModel.user?.let {
                    populateForm(this, it, result)
                    registerViewModel.setAuthToken(it.accessToken)
                }

                val isPopulated = sessionViewModel.user != null
                val validator = setupFormValidation(this, isPopulated)
                registerButton.setOnClickListener {
                    this@RegisterFragment.hideKeyboard()
                    ensureNotDebugging {
                        // submit runs validation in the view lifecycle scope, so it stops with the
                        // view. If every input passes, onValidHandler calls submitForm.
                        validator.submit(viewLifecycleOwner.lifecycleScope)
                    }
                }
            }
        }
    }

    private fun observeRegisterEvents() {
        // requireBinding is safe here only because this runs from onViewCreated, while the binding
        // exists. The register button is handed to the loading-state observer.
        registerViewModel
            .registerState
            .observeLoadingState(this, requireBinding().registerButton) {
                // Success stores the token and goes to verification. Verified shows a dialog and then
                // closes the whole authentication flow.
                onResult = {
                    if (it is RegisterViewModel.RegisterResult.Success) {
                        sessionViewModel.token = it.input
                        navigateToVerify()
                    } else if (it == RegisterViewModel.RegisterResult.Verified) {
                        showSuccess("You have registered successfully.")
                    }
                }
            }
    }

    /**
     * Flashes the agreement checkbox background from the theme background color to the accent
     * color, both at alpha 50 of 255 (about 20% opacity). The forward pass takes 300 ms. After 310
     * ms, reverse plays it back. Because the coroutine is tied to the view lifecycle, destroying
     * the view during the delay cancels the reverse.
     */
    private fun highlightAgreement(binding: RegisterBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            val defaultColor = binding.root.context.getThemeAttributeColorValue(
                android.R.attr.colorBackground
            )
            val highlightColor = binding.root.context.getThemeAttributeColorValue(
                R.attr.colorAccent
            )

            // ArgbEvaluator blends each color channel separately. Halfway through, for example,
            // each channel is the average of the two colors.
            ValueAnimator.ofObject(
                ArgbEvaluator(),
                Color.argb(
                    50,
                    Color.red(defaultColor),
                    Color.green(defaultColor),
                    Color.blue(defaultColor)
                ),
                Color.argb(
                    50,
                    Color.red(highlightColor),
                    Color.green(highlightColor),
                    Color.blue(highlightColor)
                )
            ).apply {
                duration = HIGHLIGHT_DURATION
                addUpdateListener { animator ->
                    binding.agreementCheckbox.setBackgroundColor(animator.animatedValue as Int)
                }
            }.also {
                it.start()
            }.run {
                delay(HIGHLIGHT_DELAY)
                reverse()
            }
        }
    }

    private fun submitForm() {

        // Returns without doing anything when the view is gone.
        val binding = bindingOrNull ?: return

        val isChecked = binding.agreementCheckbox.isChecked
        // An unticked agreement only triggers the highlight and never reaches the view model.
        if (!isChecked) {
            highlightAgreement(binding)
            return
        }

        val email = binding.emailInput.text()
        val password = binding.password.text()
        val confirmPassword = binding.confirmPassword.text()
        val fullName = binding.fullNameInput.text()
        val idNumber = binding.idNumberInput.text()
        // Relies on the mandatory and date rules having passed before onValidHandler calls this,
        // so a date is selected.
        val dob = binding.dob.currentCalendar!!.time
        // The as? casts give null when the spinner has no item of that type selected.
        val countryOfBirth = binding.countryOfBirthInput.selectedItem as? Country
        val region = binding.regionInput.text()
        val street = binding.streetInput.text()
        // This is the calling-code text, which mirrors the country-of-birth selection through
        // SpinnerSelectionListener.
        val countryCode = binding.countrySpinner.text()
        val phoneNumber = binding.phoneNumberInput.text()
        val gender = binding.genderInput.selectedItem as? IdValue

        // The country of birth is sent as countryOfResidence. populateForm reads the same field
        // back into countryOfBirthInput.
        registerViewModel.register(
            email = email,
            password = password,
            confirmPassword = confirmPassword,
            fullName = fullName,
            idNumber = idNumber,
            dob = dob,
            countryOfResidence = countryOfBirth,
            region = region,
            street = street,
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            gender = gender
        )
    }

    private fun populateForm(
        binding: RegisterBinding,
        authData: AuthData,
        options: RegistrationOptions
    ) {
        // Without a user object nothing is prefilled or hidden.
        val user = authData.user ?: return
        binding.fullNameInput.setText(user.name ?: "")
        binding.emailInput.setText(user.email ?: "")
        // The email is disabled so that an existing account cannot change its email here.
        binding.emailInput.isEnabled = false
        // The date is parsed with the yyyy-MM-dd pattern and, if that succeeds, turned into a
        // Calendar. Dividing by 1000 and multiplying back drops the milliseconds: 1000123456 ms
        // becomes 1000123 s, then 1000123000 ms. A date that fails to parse leaves the picker
        // unchanged.
        user.dateOfBirth?.let { dob ->
            dob.parseDate(dateFormat.toPattern())?.toCalendar()
        }?.let { calendar ->
            val seconds = calendar.timeInMillis / 1000L
            binding.dob.setDate(Calendar.getInstance().also { it.timeInMillis = seconds * 1000L })
        }
        // The value -1 is passed when the user has no country. It is also what indexOfFirst gives
        // when no option has a matching id.
        binding.countryOfBirthInput.setSelection(
            user.countryOfResidence?.let { selectedCountry ->
                options.countries.indexOfFirst { it.id == selectedCountry.id }
            } ?: -1
        )
        binding.regionInput.setText(user.region ?: "")
        binding.genderInput.setSelection(
            options.genders.indexOfFirst { it.id == user.gender?.id.toString() }
        )
        binding.streetInput.setText(user.street ?: "")
        // The calling-code spinner is matched by callingCode, not by country id. An unknown code
        // gives -1.
        binding.countrySpinner.setSelection(
            options.countries.indexOfFirst { it.callingCode == user.countryCode }
        )
        binding.phoneNumberInput.setText(user.phone ?: "")

        // The hidden password fields pass validation through getPasswordRule's visibility check.
        // The other fields stay filled and are still submitted.
        binding.password.isVisible = false
        binding.confirmPassword.isVisible = false

        binding.fullNameInput.isVisible = false
        binding.genderInput.isVisible = false
        binding.countryOfBirthInput.isVisible = false
        binding.regionInput.isVisible = false
        binding.streetInput.isVisible = false
    }

    private fun navigateToVerify() {
        val navController = findNavController()
        // Navigating only while this screen is the current destination stops a repeated event from
        // firing the action from another destination. The Navigation library throws if the action
        // is not found there.
        if (navController.currentDestination?.id == R.id.registerFragment) {
            val directions = RegisterFragmentDirections.actionRegisterToRegisterVerify()
            navController.navigate(directions)
        }
    }

    /**
     * Makes "terms of use" a tappable link inside the checkbox label. LinkMovementMethod is what
     * lets the span receive clicks.
     */
    private fun setupTermsText(binding: RegisterBinding) {
        with(binding.agreementCheckbox) {
            text = buildSpannedString {
                append(getString(R.string.i_have_read_and_agreed_to_the))
                append(" ")
                append(
                    getString(R.string.terms_of_use),
                    object : URLSpan("") {
                        override fun onClick(widget: View) {
                            // Cancels the checkbox's pending click, so tapping the link does not
                            // also toggle the agreement.
                            widget.cancelPendingInputEvents()
                            val navController = findNavController()
                            if (navController.currentDestination?.id == R.id.registerFragment) {
                                val directions = RegisterFragmentDirections.actionRegisterToTerms()
                                navController.navigate(directions)
                            }
                        }
                    },
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupSpinners(
        binding: RegisterBinding,
        options: RegistrationOptions
    ) {
        // Both the country-of-birth adapter and the calling-code adapter come from
        // options.countries in the same order. Because of that, SpinnerSelectionListener can copy
        // a position from one to the other unchanged.
        with(binding.countryOfBirthInput) {
            adapter =
                ArrayAdapter(
                    binding.root.context,
                    R.layout.support_simple_spinner_dropdown_item,
                    options.countries
                )
            onItemSelectedListener = SpinnerSelectionListener(binding)
        }

        with(binding.countrySpinner) {
            adapter =
                ArrayAdapter(
                    binding.root.context,
                    R.layout.support_simple_spinner_dropdown_item,
                    options.countries.map {
                        // code and phonecode both hold the calling code. A missing calling code or
                        // name becomes an empty string.
                        SpinnerCountry(
                            code = it.callingCode.orEmpty(),
                            name = it.name?.text.orEmpty(),
                            phonecode = it.callingCode.orEmpty()
                        )
                    }
                )
            // Disabled with no end icon, so the calling code follows the country of birth and
            // cannot be chosen directly.
            isEnabled = false
            endIconMode = TextInputLayout.END_ICON_NONE
        }

        with(binding.genderInput) {
            adapter =
                ArrayAdapter(
                    binding.root.context,
                    R.layout.support_simple_spinner_dropdown_item,
                    options.genders
                )
        }
    }

    /**
     * Registers each input with its rules. The mandatoryRule and passwordRule instances are shared
     * by several inputs.
     */
    private fun setupFormValidation(
        binding: RegisterBinding,
        isPopulated: Boolean
    ): FormValidator {
        val mandatoryRule = InputText(
            errorMessage = getString(R.string.mandatory_field)
        )

        val passwordRule = passwordComplexRule(
            errorMessage = getString(R.string.password_not_complex__message)
        )

        return FormValidatorBuilder().apply {
            addInput(
                binding.emailInput,
                mandatoryRule,
                EmailValidator(
                    errorMessage = getString(R.string.invalid_email)
                )
            )
            // Hidden password fields always pass validation.
            fun getPasswordRule(passwordInput: TextInputLayout): InputRule<CharSequence> {
                // Holds the layout only weakly. If the layout has been collected or is hidden,
                // validate returns true.
                return object : InputRule<CharSequence> {
                    /**
                     * Volatile because validate is a suspend function and may write the message on
                     * a different thread from the one that later reads it through errorMessage().
                     */
                    @Volatile
                    private var cachedMessage: String? = null
                    private val layoutRef = WeakReference(passwordInput)

                    override fun errorMessage(): String = cachedMessage.orEmpty()

                    override suspend fun validate(input: CharSequence): Boolean {
                        val layout = layoutRef.get()
                        if (layout == null || !layout.isVisible) return true

                        // The mandatory check runs first so an empty field reports the mandatory
                        // message instead of the complexity one; cachedMessage records whichever
                        // rule failed, and errorMessage() returns an empty string until a validation
                        // has failed.
                        if (!mandatoryRule.validate(input)) {
                            cachedMessage = mandatoryRule.errorMessage()
                            return false
                        }
                        if (!passwordRule.validate(input)) {
                            cachedMessage = passwordRule.errorMessage()
                            return false
                        }
                        return true
                    }
                }
            }

            addInput(
                binding.password,
                getPasswordRule(binding.password)
            )

            addInput(
                binding.confirmPassword,
                getPasswordRule(binding.confirmPassword)
            )

            addInput(
                binding.idNumberInput,
                mandatoryRule
            )

            addInput(
                binding.dob,
                mandatoryRule,
                DateFormatValidator(
                    format = "MM/dd/yyyy",
                    errorMessage = getString(R.string.invalid)
                ),
                object : InputRule<CharSequence> {
                    // Formatted once with 18. The same number is used by the date arithmetic
                    // below.
                    private val ageMessage: String =
                        getString(R.string.you_must_be_older_than_years_old_to_play__format, 18)

                    override suspend fun validate(input: CharSequence): Boolean {
                        // The text is parsed again with the picker's pattern. Unparseable text
                        // fails with the age message.
                        val selectedDate = try {
                            SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
                                .parse(input.toString())
                        } catch (_: Exception) {
                            return false
                        }
                        // Subtracts 18 years from the current date and time. A birth date exactly
                        // 18 years back parses to midnight, which falls at or before that moment,
                        // so it passes.
                        val eighteenYearsAgo = Calendar.getInstance().apply {
                            add(Calendar.YEAR, -18)
                        }.time
                        return selectedDate <= eighteenYearsAgo
                    }

                    override fun errorMessage(): String = ageMessage
                }
            )

            // Neither field has rules of its own. The combined field applies the phone rule to the
            // pair, accepting mobile or unknown number types.
            val countryValidator = TextInputLayoutValidatorField(
                textInputLayout = binding.countrySpinner,
                rules = emptyList()
            )
            val phoneNumberValidator = TextInputLayoutValidatorField(
                textInputLayout = binding.phoneNumberInput,
                rules = emptyList()
            )
            addValidator(
                validator = CombinedTextValidatorField(
                    countryValidator,
                    phoneNumberValidator,
                    listOf(
                        PhoneNumberRule(
                            errorMessage = getString(R.string.invalid_phone_number),
                            phoneUtil = phoneHelper.phoneUtil,
                            numberType = NumberTypeFilter.MOBILE_OR_UNKNOWN
                        )
                    )
                )
            )

            // Runs only when every registered input and validator passes.
            onValidHandler = { submitForm() }
        }.build()
    }

    private fun showSuccess(message: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the dialog is closed.
            showAndAwait(message, getString(R.string.close))
            // Stops here if the view's scope was cancelled while the dialog was open.
            ensureActive()
            // The screen that opened login is told authentication succeeded, and then the back stack is
            // popped up to and including login.
            findNavController().apply {
                // If there is no result entry, the chain stops and nothing is reported, but the
                // pop still happens.
                resultBackStackEntry()?.savedStateHandle
                    ?.getLiveData<Boolean>("key_authentication__result")
                    ?.value = true
                // inclusive = true removes the login destination as well as everything above it,
                // including this fragment.
                popBackStack(R.id.loginFragment, true)
            }
        }
    }

    /**
     * Not an inner class, so it holds only the binding it is given. It keeps the calling-code
     * spinner at the same position as the country-of-birth spinner.
     */
    class SpinnerSelectionListener(private val binding: RegisterBinding) :
        OnSpinnerItemSelectedListener {
        override fun onItemSelected(
            parent: MaterialSpinner,
            view: View?,
            position: Int,
            id: Long
        ) {
            binding.countrySpinner.setSelection(position)
        }

        override fun onNothingSelected(parent: MaterialSpinner) = Unit
    }

    companion object {
        private const val HIGHLIGHT_DURATION = 300L
        /**
         * The extra 10 ms makes sure the forward animation has ended before reverse starts.
         */
        private const val HIGHLIGHT_DELAY = HIGHLIGHT_DURATION + 10L
    }
}
