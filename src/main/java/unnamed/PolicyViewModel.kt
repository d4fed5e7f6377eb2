package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvatia.common.bean.AdsManageBean
import com.selvatia.network.NetEngine
import io.reactivex.schedulers.Schedulers

/**
 * Channel config for the splash screen.
 */
class PolicyViewModel : BaseViewModel() {
    private val adsManageLiveData = MutableLiveData<AdsManageBean>()

    // Nothing in the app reports a policy change, so this never emits.
    private val policyLiveData = MutableLiveData<Boolean>()

    fun adsManageData(): LiveData<AdsManageBean> = adsManageLiveData

    fun policyChanges(): LiveData<Boolean> = policyLiveData

    fun requestChannel(channel: String) {
        // The request is registered so that release ends it.
        addDisposable(
            NetEngine.instance.getService().getAdsManage(channel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    val bean = it.data
                    // A reply that is not ok, or has no data, falls back the same way as a network
                    // error.
                    if (it.isOk && bean != null) {
                        adsManageLiveData.postValue(bean)
                    } else {
                        LogUtil.e("PolicyViewModel", it.message)
                        adsManageLiveData.postValue(storedSwitch())
                    }
                }, {
                    LogUtil.e("PolicyViewModel", StringUtil.getThrowableInfo(it))
                    adsManageLiveData.postValue(storedSwitch())
                })
        )
    }

    /** A failed request keeps the switch of an earlier run, as the offline start does. */
    private fun storedSwitch() = AdsManageBean().apply {
        // adsStatus is 1 only when app_switch was stored true; a missing key reads as false.
        adsStatus = if (KvStore.decodeBool("app_switch", false)) 1 else 0
    }

    /**
     * Releases the disposables registered by requestChannel.
     */
    fun clear() = release()
}
