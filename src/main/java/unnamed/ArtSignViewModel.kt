/*
 * Turns generate calls into server requests through NetEngine. Each subscription joins the base
 * class's disposables, so it is dropped when the view model is cleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvatia.network.NetEngine
import io.reactivex.schedulers.Schedulers

/**
 * Asks the server to render a text as a signature image; signImage emits the image URL.
 */
class ArtSignViewModel : BaseViewModel() {
    val signImage = MutableLiveData<String>()
    val toastMessage: LiveData<String> get() = toastLiveData

    fun generate(text: String) {
        addDisposable(
            NetEngine.instance.getService().generateArtSign(text)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ result ->
                    val url = result.data
                    // Callbacks run on an io thread, hence postValue. An isOk answer with a null
                    // or empty URL still takes the toast path.
                    if (result.isOk && !url.isNullOrEmpty()) {
                        signImage.postValue(url)
                    } else {
                        toastLiveData.postValue(result.message)
                    }
                }, { e -> toastLiveData.postValue(e.message) })
        )
    }
}
