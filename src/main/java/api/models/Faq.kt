/*
 * Gson model for one FAQ entry; question and answer are parsed through LocalizedText rather than
 * as plain strings.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import localization.LocalizedText

/**
 * FAQ
 * Question and answer use LocalizedText
 */
class Faq {
    @Expose
    @SerializedName("id")
    var id: Long = 0

    @Expose
    @SerializedName("question")
    var question: LocalizedText? = null

    @Expose
    @SerializedName("answer")
    var answer: LocalizedText? = null
}
