// Stands for com.ramcosta.composedestinations.spec.Direction (compose-destinations core): a route to navigate to.
package spec

typealias Route = com.ramcosta.composedestinations.spec.Direction
