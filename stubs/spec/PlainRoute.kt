// Stands for com.ramcosta.composedestinations.spec.Direction (compose-destinations core), as built from a route string.
package spec

typealias PlainRoute = com.ramcosta.composedestinations.spec.Direction
