/*
 * Maps each regex MatchResult to its matched text through function delegation.
 */
package co.welralio.app.utils.generator

import kotlin.text.MatchResult

internal object ChecksumMatchValue : (MatchResult) -> String by { it.value }
