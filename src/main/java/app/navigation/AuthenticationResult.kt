package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.ixvadex.lotojordan.R

/**
 * The screen that opened the login flow: the last destination below loginFragment on the back
 * stack. The authentication result ("key_authentication__result") goes to its savedStateHandle.
 */
fun NavController.resultBackStackEntry(): NavBackStackEntry? {
    val entries = currentBackStack.value
    val login = entries.indexOfLast { it.destination.id == R.id.loginFragment }
    return entries.take(if (login < 0) entries.size - 1 else login).lastOrNull { it.destination !is NavGraph }
}
