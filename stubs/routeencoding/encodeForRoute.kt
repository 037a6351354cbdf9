// Stands for com.ramcosta.composedestinations.navargs.utils.encodeForRoute (compose-destinations core).
package routeencoding

fun encodeForRoute(arg: String): String = com.ramcosta.composedestinations.navargs.utils.encodeForRoute(arg)
