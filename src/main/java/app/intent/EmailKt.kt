/*
 * Builds and starts ACTION_SENDTO email intents whose mailto URI carries cc, subject and body as
 * query parameters.
 */
package app.intent

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

fun Fragment.sendEmail(to: String? = null, cc: String? = null, subject: String = "",
                       message: String = "", chooser: Boolean = false, chooserTitle: String = "") {
    startChooser(
            createEmailIntent(to, cc, subject, message),
            chooser,
            chooserTitle
    )
}

fun createEmailIntent(to: String?, cc: String?, subject: String, message: String) = buildEmailIntent(
        arrayOf(to ?: ""),
        if (cc != null) arrayOf(cc) else emptyArray(),
        subject,
        message
)

fun buildEmailIntent(toArray: Array<String>, ccArray: Array<String>, subject: String, message: String): Intent =
        Intent(Intent.ACTION_SENDTO).setData(
                Uri.parse((if (toArray.isNotEmpty()) "mailto:${toArray.joinToString(",")}" else "")
                        + buildQuery(mapOf(
                        "cc" to (if (ccArray.isNotEmpty()) ccArray.joinToString(",") else null),
                        "subject" to Uri.encode(subject),
                        "body" to Uri.encode(message.replace("\n", "<br/>"))
                )))
        )

/**
 * Null values are dropped unless addDefaultValues is set, which writes them as "key=". The first
 * pair gets "?" only when questionMark is set, and later pairs get "&", in the map's insertion
 * order.
 */
private fun buildQuery(queries: Map<String, String?>, addDefaultValues: Boolean = false,
                       questionMark: Boolean = true) = queries.mapNotNull {
    when {
        addDefaultValues ->
            it.run { "$key=${value.orEmpty()}" }
        it.value != null ->
            it.run { "$key=$value" }
        else -> null
    }
}.joinQuery(questionMark)

private fun List<String>.joinQuery(questionMark: Boolean) = mapIndexed { index, it ->
    (if (index == 0) (if (questionMark) "?" else "") else "&") + it
}.joinToString("")
