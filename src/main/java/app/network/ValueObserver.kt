package app.network

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands each value to [callback].
 */
class ValueObserver<T>(private val callback: (T) -> Any?) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
