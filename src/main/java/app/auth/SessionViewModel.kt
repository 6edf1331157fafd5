/*
 * Holds the current token and user data, both null until set.
 */
package app.auth

import api.models.AuthData
import app.viewmodel.exec.BaseViewModel

class SessionViewModel : BaseViewModel(){
    var token: AuthToken? = null
    var user: AuthData? = null
}
