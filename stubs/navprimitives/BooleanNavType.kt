// Stands for com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType (compose-destinations core).
package navprimitives

typealias BooleanNavType = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
