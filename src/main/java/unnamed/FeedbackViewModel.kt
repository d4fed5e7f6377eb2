package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvatia.network.NetEngine
import io.reactivex.schedulers.Schedulers

/**
 * Sends a feedback to the server. Empty content is not sent: emptyResult emits true instead.
 */
class FeedbackViewModel : BaseViewModel() {
    private val successLiveData = MutableLiveData<String>()
    private val emptyLiveData = MutableLiveData<Boolean>()

    fun successEvent(): LiveData<String> = successLiveData

    fun emptyResult(): LiveData<Boolean> = emptyLiveData

    fun messageEvent(): LiveData<String> = errorMessage

    fun submit(content: String, contact: String) {
        if (content.isBlank()) {
            emptyLiveData.postValue(true)
            return
        }
        addDisposable(
            NetEngine.instance.getService().feedback(content, contact)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ result ->
                    if (result.isOk) {
                        successLiveData.postValue(result.message ?: "")
                    } else {
                        errorLiveData.postValue(result.message)
                    }
                }, { e -> errorLiveData.postValue(e.message) })
        )
    }

    fun clear() = release()
}
