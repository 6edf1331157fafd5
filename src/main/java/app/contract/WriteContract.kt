/*
 * Marker interface extending FullContract and declaring no members of its own.
 */
package app.contract

interface WriteContract : FullContract
