// Stands for androidx.navigation.NavBackStackEntry (navigation-runtime).
package b5

typealias h_2 = androidx.navigation.NavBackStackEntry
