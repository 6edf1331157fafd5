/*
 * Builds an AlertDialog around a custom layout instead of the platform button row. Setters record
 * a title, a message, a custom view and at most one positive and one negative button, and create()
 * inflates MainDialogBinding, fills it in and picks a button layout from which buttons are set.
 * Each button is kept as a ButtonConfig pairing its label with a function of the dialog. Setters
 * wrap any OnClickListener so that a click dismisses the dialog and then reports BUTTON_POSITIVE
 * or BUTTON_NEGATIVE. The handle methods that create() attaches read the stored config only at
 * click time.
 */
package ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.binding.TwoButtonDialogBinding
import app.binding.SingleButtonDialogBinding
import app.binding.DialogButtonsBinding
import app.binding.MainDialogBinding
import app.dialogs.DialogBuilder

class ButtonDialogBuilder(context: Context) : DialogBuilder(context) {
    /**
     * Text may be null through the CharSequence overload, and the listener receives only the
     * dialog; which subclass holds it records the slot, and so the button id reported.
     */
    sealed class ButtonConfig(
        val text: CharSequence?,
        val listener: ((DialogInterface) -> Unit)?
    ) {
        class PositiveButton(text: CharSequence?, listener: ((DialogInterface) -> Unit)?) : ButtonConfig(text, listener)
        class NegativeButton(text: CharSequence?, listener: ((DialogInterface) -> Unit)?) : ButtonConfig(text, listener)
    }

    /**
     * A null title or message hides its TextView in create(), and a null button config leaves that
     * button out of the layout.
     */
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var customView: View? = null
    private var positiveButton: ButtonConfig.PositiveButton? = null
    private var negativeButton: ButtonConfig.NegativeButton? = null

    /**
     * Only affects the message line spacing in create().
     */
    private var condensed = false
    /**
     * Starts as VERTICAL and matters only when both buttons are set: VERTICAL inflates
     * DialogButtonsBinding, HORIZONTAL inflates TwoButtonDialogBinding.
     */
    private var orientation = Orientation.VERTICAL;

    enum class Orientation {
        VERTICAL,
        HORIZONTAL
    }

    override fun setMessage(textId: Int): ButtonDialogBuilder {
        // getText keeps styled spans from the resource, whereas the button setters use getString,
        // which returns plain text.
        this.message = context.getText(textId)
        return this
    }

    override fun setMessage(message: CharSequence?): ButtonDialogBuilder {
        this.message = message
        return this
    }

    override fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?): ButtonDialogBuilder {
        // A null listener becomes NegativeDismissHandler, so the button still closes the dialog.
        this.negativeButton = ButtonConfig.NegativeButton(context.getString(textId),
            listener?.let { NegativeClickWrapper(it) } ?: NegativeDismissHandler)
        return this
    }

    override fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): ButtonDialogBuilder {
        this.positiveButton = ButtonConfig.PositiveButton(context.getString(textId),
                listener?.let { PositiveClickWrapper(it) } ?: PositiveDismissHandler)
        return this
    }

    /**
     * Replaces any positive button set earlier, since both overloads write the same field.
     */
    override fun setPositiveButton(sequence: CharSequence?, listener: DialogInterface.OnClickListener?): ButtonDialogBuilder {
        // A null sequence is stored as is, leaving the button label empty.
        this.positiveButton = ButtonConfig.PositiveButton(sequence,
            listener?.let { SequenceClickWrapper(it) } ?: SequenceDismissHandler)
        return this
    }

    /**
     * Returns Unit rather than the builder, so it cannot sit in a call chain.
     */
    fun setCondensed(condensed: Boolean) {
        this.condensed = condensed
    }

    override fun setTitle(textId: Int): ButtonDialogBuilder {
        this.title = context.getText(textId)
        return this
    }

    override fun setTitle(title: CharSequence?): ButtonDialogBuilder {
        this.title = title
        return this
    }

    override fun setView(view: View?): ButtonDialogBuilder {
        customView = view
        return this
    }

    override fun create(): AlertDialog {
        val inflater = LayoutInflater.from(context)
        val rootBinding = MainDialogBinding.inflate(inflater, FrameLayout(context), false)

        // Inflate the appropriate button layout based on configuration
        val buttonBinding = when {
            // With both buttons set and the default VERTICAL orientation this picks
            // DialogButtonsBinding; with only a negative button set it picks
            // SingleButtonDialogBinding, which then shows the negative label.
            positiveButton != null && negativeButton != null -> {
                when (orientation) {
                    Orientation.VERTICAL -> DialogButtonsBinding.inflate(inflater, rootBinding.buttons, true)
                    Orientation.HORIZONTAL -> TwoButtonDialogBinding.inflate(inflater, rootBinding.buttons, true)
                }
            }
            positiveButton != null -> SingleButtonDialogBinding.inflate(inflater, rootBinding.buttons, true)
            negativeButton != null -> SingleButtonDialogBinding.inflate(inflater, rootBinding.buttons, true)
            else -> null
        }

        // Set title
        rootBinding.titleText.apply {
            visibility = if (title != null) View.VISIBLE else View.GONE
            text = title
        }

        // Set message
        rootBinding.messageText.apply {
            visibility = if (message != null) View.VISIBLE else View.GONE
            text = message
            // Adds 0 and multiplies by 0.8, so a line normally laid out 20 px tall takes 16 px.
            if (condensed) setLineSpacing(0f, 0.8f)
        }

        // Add custom view
        customView?.let {
            // The view is added on every create() call, so it must not already have a parent, or
            // Android's addView throws IllegalStateException.
            rootBinding.viewContent.apply {
                addView(it)
                visibility = View.VISIBLE
            }
        }

        // Build the base dialog
        super.setView(rootBinding.root)
        // The filled-in root goes to the base builder first; the button listeners need the created
        // dialog, so they are wired only after this.
        val dialog = super.create()

        // Configure buttons based on the layout
        when {
            // Tests the same fields in the same order as the inflation step, so each cast matches
            // the binding inflated there; with no buttons buttonBinding is null and no branch
            // runs.
            positiveButton != null && negativeButton != null -> when (orientation) {
                Orientation.VERTICAL -> (buttonBinding as DialogButtonsBinding).apply {
                    positiveButton.text = this@ButtonDialogBuilder.positiveButton!!.text
                    positiveButton.setOnClickListener { handlePositiveVertical(dialog, it) }

                    negativeButton.text = this@ButtonDialogBuilder.negativeButton!!.text
                    negativeButton.setOnClickListener { handleNegativeVertical(dialog, it) }
                }
                Orientation.HORIZONTAL -> (buttonBinding as TwoButtonDialogBinding).apply {
                    positiveButton.text = this@ButtonDialogBuilder.positiveButton!!.text
                    positiveButton.setOnClickListener { handlePositiveHorizontal(dialog, it) }

                    negativeButton.text = this@ButtonDialogBuilder.negativeButton!!.text
                    negativeButton.setOnClickListener { handleNegativeHorizontal(dialog, it) }
                }
            }
            positiveButton != null -> (buttonBinding as SingleButtonDialogBinding).apply {
                singleButton.text = this@ButtonDialogBuilder.positiveButton!!.text
                singleButton.setOnClickListener { handlePositiveSingle(dialog, it) }
            }
            negativeButton != null -> (buttonBinding as SingleButtonDialogBinding).apply {
                singleButton.text = this@ButtonDialogBuilder.negativeButton!!.text
                singleButton.setOnClickListener { handleNegativeSingle(dialog, it) }
            }
        }

        return dialog
    }

    // Individual click handlers for each button configuration
    private fun handlePositiveHorizontal(dialog: AlertDialog, view: View) {
        // Reads the field when clicked, so calling setPositiveButton after create() changes what
        // this click runs.
        positiveButton!!.listener?.invoke(dialog)
    }

    private fun handleNegativeHorizontal(dialog: AlertDialog, view: View) {
        negativeButton!!.listener?.invoke(dialog)
    }

    private fun handlePositiveSingle(dialog: AlertDialog, view: View) {
        positiveButton!!.listener?.invoke(dialog)
    }

    private fun handleNegativeSingle(dialog: AlertDialog, view: View) {
        negativeButton!!.listener?.invoke(dialog)
    }

    private fun handlePositiveVertical(dialog: AlertDialog, view: View) {
        positiveButton!!.listener?.invoke(dialog)
    }

    private fun handleNegativeVertical(dialog: AlertDialog, view: View) {
        negativeButton!!.listener?.invoke(dialog)
    }

    private class PositiveClickWrapper(private val listener: DialogInterface.OnClickListener) : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            // Dismissal comes first, so the listener runs with the dialog already dismissed.
            dialog.dismiss()
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        }
    }

    private class NegativeClickWrapper(private val listener: DialogInterface.OnClickListener) : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            dialog.dismiss()
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
    }

    private object PositiveDismissHandler : (DialogInterface) -> Unit {
        /**
         * Stands in for a missing listener so that a click only dismisses.
         */
        override fun invoke(dialog: DialogInterface) = dialog.dismiss()
    }

    private object NegativeDismissHandler : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) = dialog.dismiss()
    }

    private class SequenceClickWrapper(private val listener: DialogInterface.OnClickListener) : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            dialog.dismiss()
            // Reports BUTTON_POSITIVE like PositiveClickWrapper, because this overload of
            // setPositiveButton fills the positive slot.
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        }
    }

    /**
     * Plays the same part as PositiveDismissHandler for the CharSequence overload.
     */
    private object SequenceDismissHandler : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) = dialog.dismiss()
    }
}
