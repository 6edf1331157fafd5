/*
 * Sets the dialog URL at construction. "oauth" maps to oauth/authorize, and any other action maps
 * to a path ending /dialog/<action>. Null parameters become an empty Bundle.
 */
package app.facebook

import android.net.Uri
import android.os.Bundle
import com.facebook.e_2

class WebDialog(action: String, parameters: Bundle?) : DialogBase(action, parameters) {

    init {
        setUrl(DialogUrlBuilder.buildUrl(action, parameters ?: Bundle()))
    }

    companion object DialogUrlBuilder {
        fun buildUrl(action: String, parameters: Bundle?): Uri =
                if (action == "oauth") {
                    UriUtils.buildUri(ServerConfig.getDialogAuthority(), "oauth/authorize", parameters)
                } else {
                    UriUtils.buildUri(ServerConfig.getDialogAuthority(), e_2.w() + "/dialog/" + action, parameters)
                }
    }

}
