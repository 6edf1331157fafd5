/*
 * Implements the measure-sources sender on top of the OneSignal API client held by
 * OutcomeRestBase.
 */
package outcomes

import com.onesignal.OneSignalAPIClient
import com.onesignal.OneSignalApiResponseHandler

import org.json.JSONObject

class OutcomeMeasureSourcesRequest(client: OneSignalAPIClient) :
    OutcomeRestBase(client),
    OutcomeMeasureSender {
    override fun submitMeasureSources(
        jsonObject: JSONObject,
        responseHandler: OneSignalApiResponseHandler,
    ) {
        // The JSON object is posted to the relative outcomes/measure_sources path. Success or
        // failure is reported through responseHandler rather than returned.
        client.post(
            "outcomes/measure_sources",
            jsonObject,
            responseHandler,
        )
    }
}
