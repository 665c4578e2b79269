/*
 * Declares an empty singleton object with no members.
 */
package co.welralio.app.data.local

object FakeData
