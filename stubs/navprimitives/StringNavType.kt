// Stands for com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType (compose-destinations core).
package navprimitives

typealias StringNavType = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
