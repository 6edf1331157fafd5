/*
 * Generic Gson wrapper for one page of items and the next page URL.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Paginated response wrapper:
 * { "data": [...], "next_page_url": "..." }
 */
class PagedResponse<T> {
    @Expose
    @SerializedName("next_page_url")
    var nextPageUrl: String? = null

    /**
     * Gson must be given the full type, such as a TypeToken, to build T items rather than maps.
     */
    @Expose
    @SerializedName("data")
    var data: List<T>? = null
}
