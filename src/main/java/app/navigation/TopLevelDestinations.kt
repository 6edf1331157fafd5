package app.navigation

import android.view.Menu
import androidx.core.view.children
import androidx.navigation.NavGraph

/** Ids of this menu's items that are destinations of [graph]: the top-level screens. */
fun Menu.topLevelDestinationIds(graph: NavGraph): List<Int> =
    children.map { it.itemId }.filter { graph.findNode(it) != null }.toList()
