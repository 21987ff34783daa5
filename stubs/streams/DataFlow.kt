// Stand-in: kotlinx.coroutines' Flow under the invented name the voice stream returns.
package streams

typealias DataFlow<T> = kotlinx.coroutines.flow.Flow<T>
