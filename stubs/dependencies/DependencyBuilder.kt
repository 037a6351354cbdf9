// Stands for com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder (compose-destinations core).
package dependencies

typealias DependencyBuilder<T> = com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder<T>
