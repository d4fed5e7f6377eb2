package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the app's view models: shared error/toast/loading LiveData and the Rx subscriptions,
 * which are disposed with the view model.
 */
open class BaseViewModel : ViewModel() {

    val errorLiveData = MutableLiveData<String>()

    /**
     * A read-only view of errorLiveData.
     */
    val errorMessage: LiveData<String>
        get() = errorLiveData

    val toastLiveData = MutableLiveData<String>()

    val loadingLiveData = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    open fun release() {
        // clear, not dispose: the composite stays usable, so subscriptions added later still work.
        disposables.clear()
    }

    /**
     * Same as release; the view model can be used again afterwards.
     */
    fun clearData() = release()

    override fun onCleared() {
        super.onCleared()
        release()
    }
}
