/*
 * Validates a list of fields and folds their per-field state flows into one form-level
 * ContactUsState, keeping the latest value and reporting each change through onStateChanged.
 * setFields must run before validateFlow, because the field list is read when the flow runs.
 * submit either calls onValid at once when the last folded state is Failure, or resets, collects
 * validateFlow in the given scope, and stores the Job so reset can cancel it.
 */
package form.validation

import androidx.lifecycle.LifecycleCoroutineScope
import app.model2.ContactUsState
import app.validation.ValidatedField
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FormValidator {

  var onValid: suspend () -> Unit = {}
  var onStateChanged: suspend (ContactUsState) -> Unit = {}

  private var fields: List<ValidatedField<*>> = emptyList()

  private var state: ContactUsState = ContactUsState.Idle
  private var submitJob: Job? = null
  private var submitted = false

  fun setFields(fields: List<ValidatedField<*>>) {
    this.fields = fields
  }

  fun reset() {
    state = ContactUsState.Idle
    submitted = false
    submitJob?.cancel()
  }

  fun validateFlow(): Flow<ContactUsState> {
    return flow {
      // Every field is validated once before the single trigger is emitted, so the combine below
      // subscribes only after validation has started.
      fields.forEach { it.validate() }
      emit(Unit)
    }.flatMapLatest {
      // Fold the states of all fields into a single form state
      combine(fields.map { it.state }) { array ->
        array.reduce { acc, next ->
          when {
            // Any Loading wins, two Idles stay Idle, an Idle paired with anything else gives
            // Loading, then any Success wins; Success with Failure gives Success, and two Failures
            // give Failure.
            acc is ContactUsState.Loading || next is ContactUsState.Loading -> ContactUsState.Loading
            acc is ContactUsState.Idle && next is ContactUsState.Idle -> ContactUsState.Idle
            acc is ContactUsState.Idle || next is ContactUsState.Idle -> ContactUsState.Loading
            acc is ContactUsState.Success || next is ContactUsState.Success -> ContactUsState.Success
            else -> ContactUsState.Failure
          }
        }
      }
    }.onEach {
      state = it
      onStateChanged(it)
    }
  }

  fun submit(lifecycleScope: LifecycleCoroutineScope): Job {

    // state holds the last value folded by an earlier validateFlow collection.
    if (state == ContactUsState.Failure) {
      submitted = false
      return lifecycleScope.launch { onValid() }
    }

    reset()
    submitted = true
    val states: Flow<ContactUsState> = validateFlow()
      .onEach { state ->
        if (submitted) when (state) {
          is ContactUsState.Success -> {
            submitted = false
          }
          is ContactUsState.Failure -> {
            submitted = false
            onValid()
          }
          else -> {

          }
        }
      }

    return lifecycleScope.launch {
      // The empty collect only drives the onEach side effects above.
      states.collect { }
    }.also { submitJob = it }
  }
}
