/*
 * Inflates the home and dashboard navigation graphs with navigators built on a bare Robolectric
 * activity. It then walks every node, nested graphs included, and records each fragment or dialog
 * destination whose class cannot be loaded. A single assertion at the end fails with the full
 * list.
 */
package com.fenlaza.pmobile3

import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Both navigation graphs inflate, nested graphs included, and every fragment and dialog destination is a class of the app. */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    @Test
    fun graphsInflateAndEveryDestinationIsAClass() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Inflation needs a navigator for each destination type the graph XML uses, so graph,
        // activity, fragment and dialog navigators are registered. The fragment navigator uses
        // android.R.id.content as its container.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(activity))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val problems = mutableListOf<String>()
        for (graphId in listOf(R.navigation.nav_graph_home, R.navigation.nav_graph_dash_board)) {
            val root = NavInflater(activity, provider).inflate(graphId)
            fun walk(graph: NavGraph) {
                for (node in graph) {
                    val className = (node as? FragmentNavigator.Destination)?.className
                        ?: (node as? DialogFragmentNavigator.Destination)?.className
                    // Class.forName throws when the class is absent, and runCatching turns that
                    // into a recorded problem, so every bad name is collected before asserting.
                    if (className != null && runCatching { Class.forName(className) }.isFailure) problems += "no class $className"
                    // A nested graph is itself a node, so recursion also reaches its destinations.
                    if (node is NavGraph) walk(node)
                }
            }
            walk(root)
        }
        // Zero problems passes; otherwise the joined list is the failure message.
        assertEquals(problems.joinToString("\n"), 0, problems.size)
    }
}
