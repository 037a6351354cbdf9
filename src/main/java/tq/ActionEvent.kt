/*
 * Two-value enum naming a start or a stop event.
 */
package tq

enum class ActionEvent { Start, Stop }
