/*
 * Read and write helpers for a TextInputLayout's EditText. When there is no EditText, setText does
 * nothing.
 */
package app.ui.input

import com.google.android.material.textfield.TextInputLayout

/**
 * The text of the field's EditText, empty when it has none.
 */
fun TextInputLayout.textValue(): String = editText?.text?.toString().orEmpty()

fun TextInputLayout.setText(text: CharSequence?) {
    editText?.setText(text)
}
