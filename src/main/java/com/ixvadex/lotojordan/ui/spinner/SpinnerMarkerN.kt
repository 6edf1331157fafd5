/*
 * Declares SpinnerMarkerN, an interface with no members, usable only as a type.
 */
package com.ixvadex.lotojordan.ui.spinner

interface SpinnerMarkerN
