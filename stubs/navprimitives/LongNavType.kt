// Stands for com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType (compose-destinations core).
package navprimitives

typealias LongNavType = com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
