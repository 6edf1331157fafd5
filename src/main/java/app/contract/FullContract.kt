/*
 * Marker interface extending ReadContract and declaring no members of its own.
 */
package app.contract

interface FullContract : ReadContract
