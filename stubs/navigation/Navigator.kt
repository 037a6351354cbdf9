// Stands for com.ramcosta.composedestinations.navigation.DestinationsNavigator (compose-destinations core).
package navigation

typealias Navigator = com.ramcosta.composedestinations.navigation.DestinationsNavigator
