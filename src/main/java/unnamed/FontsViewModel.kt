/*
 * Fetches font data over the network with RxJava and publishes the outcomes through LiveData. Each
 * public method builds a chain that subscribes and observes on the io scheduler, so results arrive
 * off the main thread and are handed over with postValue. Every subscription is registered with
 * addDisposable from the base class. Successful bodies go to likeLiveData, updateLiveData or
 * fontsLiveData, while bodies that are not ok and thrown errors all go to the shared
 * errorLiveData.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers

import com.garreza.font.business.entity.TabFontEntity
import com.selvatia.art.base.BaseResultBean
import com.selvatia.art.net.ResultListBean
import com.selvatia.common.bean.FontsTypeBean
import com.selvatia.network.NetEngine

class FontsViewModel : BaseViewModel() {

    /**
     * Receives the body of a like call only when its isOk flag is true.
     */
    val likeLiveData = MutableLiveData<BaseResultBean>()
    val updateLiveData = MutableLiveData<BaseResultBean>()

    /**
     * Holds one entity for each category whose detail request succeeded, posted once after the
     * whole category load finishes.
     */
    val fontsLiveData = MutableLiveData<List<TabFontEntity>>()

    /**
     * 点赞字体
     */
    fun likeFonts(fontsID: String) {
        val disposable = NetEngine.instance.getService().updateFontsLike(fontsID)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                handleLikeResult(it)
            }) {
                handleLikeError(it)
            }
        addDisposable(disposable)
    }

    private fun handleLikeResult(bean: BaseResultBean) {
        // A body that arrives but is not ok is sent to errorLiveData with its message, so
        // observers of likeLiveData see only successes.
        if (bean.isOk) {
            likeLiveData.postValue(bean)
        } else {
            errorLiveData.postValue(bean.message)
        }
    }

    private fun handleLikeError(e: Throwable) {
        // A failed request posts readable text from StringUtil and logs the full stack trace under
        // the FontsViewModel tag.
        errorLiveData.postValue(StringUtil.getThrowableInfo(e))
        LogUtil.e("FontsViewModel", "error-> " + Log.getStackTraceString(e))
    }

    /**
     * 加载字体分类及各分类的字体列表
     */
    fun loadFontsCategory() {
        val disposable = NetEngine.instance.getService().getFontsCategory()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // The blocking detail calls happen here, still on the io thread, so the subscriber
                // receives the finished list in a single emission.
                buildFontEntities(it)
            }
            .subscribe({
                postFonts(it)
            }) {
                // Errors from the category request and from buildFontEntities both end up here.
                handleFontsError(it)
            }
        addDisposable(disposable)
    }

    /**
     * Runs on an io thread inside map and makes one blocking detail request per category, in
     * order. A category is kept only if its detail call succeeds and the body is ok. A null
     * category list yields an empty result, and an exception from execute() fails the whole load.
     */
    private fun buildFontEntities(result: ResultListBean<FontsTypeBean>): ArrayList<TabFontEntity> {
        val entities = arrayListOf<TabFontEntity>()
        result.getData()?.let {
            it.map { typeBean ->
                kotlin.run {
                    val fontEntity = TabFontEntity()
                    fontEntity.fontCategory = typeBean
                    val response = NetEngine.instance.getService().getFontsDetailsSync(typeBean.categoryCode.toString()).execute()
                    // For example, with three categories where the second detail body is not ok,
                    // the result holds two entities: the first and the third, in that order.
                    if (response.isSuccessful) {
                        if (response.body()?.isOk == true) {
                            val body = response.body()
                            // fontList stays null if an ok body carries no data, and the entity is
                            // still added.
                            fontEntity.fontList = body?.getData()
                            entities.add(fontEntity)
                        }
                    }
                }
            }
        }
        return entities
    }

    private fun postFonts(list: ArrayList<TabFontEntity>) {
        // postValue is needed because this runs on an io thread; it passes the list to the main
        // thread.
        fontsLiveData.postValue(list)
    }

    private fun handleFontsError(e: Throwable) {
        errorLiveData.postValue(StringUtil.getThrowableInfo(e))
        LogUtil.e("FontsViewModel", "error-> " + Log.getStackTraceString(e))
    }

    /**
     * 上报字体下载
     */
    fun downloadFonts(fontsID: String) {
        val disposable = NetEngine.instance.getService().updateFontsDownLoad(fontsID)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                handleUpdateResult(it)
            }) {
                handleUpdateError(it)
            }
        addDisposable(disposable)
    }

    private fun handleUpdateResult(bean: BaseResultBean) {
        // Uses the same split as the like path: ok bodies go to updateLiveData and all others go
        // to errorLiveData.
        if (bean.isOk) {
            updateLiveData.postValue(bean)
        } else {
            errorLiveData.postValue(bean.message)
        }
    }

    private fun handleUpdateError(e: Throwable) {
        errorLiveData.postValue(StringUtil.getThrowableInfo(e))
        LogUtil.e("FontsViewModel", "error-> " + Log.getStackTraceString(e))
    }

}
