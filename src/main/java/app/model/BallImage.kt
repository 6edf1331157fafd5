/*
 * Pairs the selected and unselected images of a ball, either possibly null.
 */
package app.model

data class BallImage(val selected : Any?, val unselected: Any?)
