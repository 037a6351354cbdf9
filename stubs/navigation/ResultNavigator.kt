// Stands for com.ramcosta.composedestinations.result.ResultBackNavigator (compose-destinations core).
package navigation

typealias ResultNavigator<T> = com.ramcosta.composedestinations.result.ResultBackNavigator<T>
