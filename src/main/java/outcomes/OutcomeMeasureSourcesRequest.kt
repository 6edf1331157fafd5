package outcomes

import com.onesignal.f4_2
import com.onesignal.h4_2

import org.json.JSONObject

class OutcomeMeasureSourcesRequest(client: f4_2) :
    OutcomeRestBase(client),
    OutcomeMeasureSender {
    override fun submitMeasureSources(
        jsonObject: JSONObject,
        responseHandler: h4_2,
    ) {
        // Posts the payload to the outcomes/measure_sources endpoint; the result is delivered only
        // through responseHandler.
        client.a(
            "outcomes/measure_sources",
            jsonObject,
            responseHandler,
        )
    }
}
