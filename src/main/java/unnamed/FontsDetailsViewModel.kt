/*
 * Fetches font details for a category and exposes them through LiveData. The request is subscribed
 * and observed on io threads, so results go out with postValue. An ok response posts its data to
 * fontsDetails, any other response posts its message to errorLiveData, and a thrown error posts
 * its throwable text and is logged.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.selvatia.common.bean.FontsDetailsBean
import com.selvatia.network.NetEngine

class FontsDetailsViewModel : BaseViewModel() {
    fun loadFontsDetails(categoryCode: String) {
        val d: Disposable = NetEngine.instance.getService()
            .getFontsDetails(categoryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ bean ->
                if (bean.isOk)
                  fontsDetailsLiveData.postValue(bean.data)
                else
                    errorLiveData.postValue(bean.message)
            }, { e ->  errorLiveData.postValue(StringUtil.getThrowableInfo(e))
                LogUtil.e(
                    "FontsDetailsViewModel",
                    "error-> " + Log.getStackTraceString(e)
                )
                 })
        addDisposable(d)
    }
    private val fontsDetailsLiveData: MutableLiveData<List<FontsDetailsBean>> = MutableLiveData<List<FontsDetailsBean>>()
    val fontsDetails: MutableLiveData<List<FontsDetailsBean>>
        get() = fontsDetailsLiveData
}
