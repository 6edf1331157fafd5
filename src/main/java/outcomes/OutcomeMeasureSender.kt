/*
 * Abstracts sending an outcome measure-sources JSON payload with a response handler.
 */
package outcomes

import com.onesignal.OneSignalApiResponseHandler

import org.json.JSONObject

interface OutcomeMeasureSender {
    fun submitMeasureSources(
        jsonObject: JSONObject,
        responseHandler: OneSignalApiResponseHandler,
    )
}
