package app.network

import androidx.lifecycle.MutableLiveData

/**
 * The page's load progress (0 to 100) as LiveData, set by the web view's chrome client.
 */
class ProgressSource {
    val progress = MutableLiveData<Int>()
}
