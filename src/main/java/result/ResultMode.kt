/*
 * An enum with a single value, DEFAULT, and no other cases.
 */
package result

enum class ResultMode { DEFAULT }
