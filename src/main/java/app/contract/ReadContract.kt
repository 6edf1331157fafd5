/*
 * Marker interface extending BaseContract and declaring no members of its own.
 */
package app.contract

interface ReadContract : BaseContract
