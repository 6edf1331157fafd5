/*
 * Makes three AccountApi calls in turn on the IO dispatcher and packs the results into
 * FormOptions. Genders and categories become IdValue pairs; countries pass through unchanged.
 */
package app.support.domain

import app.model.IdValue
import app.usecase.UseCase
import app.viewmodel.FormOptions
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The support form's choices: genders, support categories and countries. */
class GetSupportOptionsUseCase(private val api: AccountApi) : UseCase<FormOptions, Unit>() {

    override suspend fun execute(params: Unit): FormOptions = withContext(Dispatchers.IO) {
        // Ids become text and a missing title becomes empty. For example, id 3 with no title gives
        // IdValue("3", "").
        val genders = api.getGenders().map { IdValue(it.id.toString(), it.title?.text.orEmpty()) }
        val categories = api.getSupportCategories().map { IdValue(it.id.toString(), it.title?.text.orEmpty()) }
        FormOptions(genders, categories, api.getCountries())
    }
}
