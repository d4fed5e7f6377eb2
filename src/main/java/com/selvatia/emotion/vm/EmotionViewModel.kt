/*
 * Holds the LiveData streams behind the emotion screens and fills them from network calls and from
 * GIF saving. Each loader subscribes to an RxJava call from NetEngine on the io scheduler and
 * hands the Disposable to addDisposable. Because the result callbacks also run on io threads,
 * every stream is updated with postValue. The two GIF methods launch a coroutine on Dispatchers.IO
 * that starts a Glide download-only request. A listener then saves the downloaded file, and the
 * text variant first draws a bitmap onto every frame. Save outcomes arrive on saveLiveData as 1
 * for success or 0 for failure.
 */
package com.selvatia.emotion.vm

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvatia.common.bean.EmotionCategoryBean
import com.selvatia.common.bean.EmotionDetailBean
import com.selvatia.common.bean.EmotionItemBean
import com.selvatia.common.bean.EmotionTemplateBean
import com.selvatia.network.NetEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import unnamed.BaseViewModel
import unnamed.BeautyGifEncoder
import unnamed.BitmapUtils
import unnamed.FileQUtils
import unnamed.FileUtils
import unnamed.GifImageDecoder
import unnamed.LogUtil
import unnamed.MediaUtils
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import unnamed.StringUtil

class EmotionViewModel : BaseViewModel() {

    /**
     * Each stream is private, but its getter below returns the same mutable instance, so callers
     * can observe it and also post to it.
     */
    private val categoriesLiveData = MutableLiveData<List<EmotionCategoryBean>>()
    private val listLiveData = MutableLiveData<List<EmotionItemBean>>()
    private val detailLiveData = MutableLiveData<EmotionDetailBean>()
    private val templateLiveData = MutableLiveData<EmotionTemplateBean>()
    /**
     * likeLiveData and downloadLiveData only ever receive 1 when the server answers ok and 0
     * otherwise.
     */
    private val likeLiveData = MutableLiveData<Int>()
    private val downloadLiveData = MutableLiveData<Int>()
    /**
     * saveLiveData receives 1 from either GIF save path, and 0 only from the failure branches of
     * generateEmotionWithText.
     */
    private val saveLiveData = MutableLiveData<Int>()

    /**
     * A response that is not ok sends its message to errorLiveData. A thrown error sends the text
     * from StringUtil.getThrowableInfo there and also logs the full stack trace.
     */
    fun loadCategories() {
        NetEngine.instance.getService().getEmotionCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                if (it.isOk) {
                    categoriesLiveData.postValue(it.getData())
                } else {
                    errorLiveData.postValue(it.message)
                }
            }, {
                errorLiveData.postValue(StringUtil.getThrowableInfo(it))
                LogUtil.e("EmotionViewModel", "error-> ${Log.getStackTraceString(it)}")
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Follows the same flow as loadCategories, but for the emotions of one category code.
     */
    fun loadList(categoryCode: String) {
        NetEngine.instance.getService().getEmotionList(categoryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                if (it.isOk) {
                    listLiveData.postValue(it.getData())
                } else {
                    errorLiveData.postValue(it.message)
                }
            }, {
                errorLiveData.postValue(StringUtil.getThrowableInfo(it))
                LogUtil.e("EmotionViewModel", "error-> ${Log.getStackTraceString(it)}")
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Follows the same flow as loadCategories for a single emotion id, posting to detailLiveData.
     */
    fun loadDetail(emotionId: String) {
        NetEngine.instance.getService().getEmotionDetail(emotionId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                if (it.isOk) {
                    detailLiveData.postValue(it.getData())
                } else {
                    errorLiveData.postValue(it.message)
                }
            }, {
                errorLiveData.postValue(StringUtil.getThrowableInfo(it))
                LogUtil.e("EmotionViewModel", "error-> ${Log.getStackTraceString(it)}")
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Success posts to templateLiveData, but both failure paths post null to listLiveData and
     * nothing to errorLiveData. Observers of the template stream therefore see no value when the
     * call fails.
     */
    fun loadTemplateList(pageNum: String, pageSize: String) {
        NetEngine.instance.getService().getEmotionTemplateList(pageNum, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                if (it.isOk) {
                    templateLiveData.postValue(it.getData())
                } else {
                    listLiveData.postValue(null)
                }
            }, {
                listLiveData.postValue(null)
                LogUtil.e("EmotionViewModel", "error-> ${Log.getStackTraceString(it)}")
            }).let {
                addDisposable(it)
            }
    }

    fun getCategoriesLiveData(): MutableLiveData<List<EmotionCategoryBean>> {
        return categoriesLiveData
    }

    fun getListLiveData(): MutableLiveData<List<EmotionItemBean>> {
        return listLiveData
    }

    fun getDetailLiveData(): MutableLiveData<EmotionDetailBean> {
        return detailLiveData
    }

    fun getTemplateLiveData(): MutableLiveData<EmotionTemplateBean> {
        return templateLiveData
    }

    fun getSaveLiveData(): MutableLiveData<Int> {
        return saveLiveData
    }

    fun getLikeLiveData(): MutableLiveData<Int> {
        return likeLiveData
    }

    fun getDownloadLiveData(): MutableLiveData<Int> {
        return downloadLiveData
    }

    /**
     * 更新下载次数
     */
    fun updateDownloadTimes(emotionId: String) {
        // A response that is not ok posts 0. A thrown error goes to errorLiveData instead and
        // leaves downloadLiveData unchanged.
        NetEngine.instance.getService().updateEmotionDownloadTimes(emotionId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                if (it.isOk) {
                    downloadLiveData.postValue(1)
                } else {
                    downloadLiveData.postValue(0)
                }
            }, {
                errorLiveData.postValue(StringUtil.getThrowableInfo(it))
                LogUtil.e("EmotionViewModel", "error-> ${Log.getStackTraceString(it)}")
            }).let {
                addDisposable(it)
            }
    }

    /**
     * 更新喜欢表情
     */
    fun updateLikeTimes(emotionId: String) {
        // Has the same result rules as updateDownloadTimes, applied to likeLiveData.
        NetEngine.instance.getService().updateEmotionLikesTimes(emotionId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                if (it.isOk) {
                    likeLiveData.postValue(1)
                } else {
                    likeLiveData.postValue(0)
                }
            }, {
                errorLiveData.postValue(StringUtil.getThrowableInfo(it))
                LogUtil.e("EmotionViewModel", "error-> ${Log.getStackTraceString(it)}")
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Returns a fixed palette of 16 hex color strings in display order, built as a new list on
     * each call.
     */
    fun getColors(): List<String> {
        return listOf(
            "#000000",
            "#FFFFFF",
            "#C4FF2F",
            "#00B200",
            "#00F3D5",
            "#00B1F5",
            "#0034C5",
            "#9459FF",
            "#FF9EFF",
            "#FF6C98",
            "#E84057",
            "#BA0100",
            "#FF6E3F",
            "#FCFF2C",
            "#999999",
            "#FF0000"
        )
    }


    /**
     * preload at SIZE_ORIGINAL starts the download without a view target, so the file is fetched
     * at its full size. DownloadGifListener then copies it and reports the result.
     */
    fun downloadGifImage(ctx: Context, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val builder = Glide.with(ctx)
                .downloadOnly()
            builder.load(url)
                .addListener(
                    DownloadGifListener(url, ctx, this@EmotionViewModel)
                )
            builder.preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
    }

    fun generateEmotionWithText(
        ctx: Context,
        url: String,
        textBitmap: Bitmap,
        txtLeftLoc: Double,
        txtTopLoc: Double
    ) {
        // txtLeftLoc and txtTopLoc are fractions of each frame's size. For example, a 240x180
        // frame with 0.25 and 0.5 places the text bitmap at pixel (60, 90).
        viewModelScope.launch(Dispatchers.IO) {
            val builder = Glide.with(ctx)
                .downloadOnly()
            builder.load(url)
                .addListener(object : RequestListener<File?> {
                    // A failed download posts 0, so the save ends; returning false lets Glide carry
                    // on with its default failure handling.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        saveLiveData.postValue(0)
                        return false
                    }

                    override fun onResourceReady(
                        resource: File?,
                        model: Any?,
                        target: Target<File?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The extension of the source URL is reused for both cache file names, so
                        // a path without one yields names ending in a bare dot.
                        val extension = FileQUtils.getExtensionName(url)
                        val imageName = "emoji-${System.currentTimeMillis()}.${extension}"
                        // The download is first copied into the "emotion" cache directory, so the
                        // decoder reads a local file it can open by path.
                        val cacheFile = File("${FileUtils.getFileCachePath("emotion")}${File.separator}${imageName}")
                        if (FileUtils.copyFile(FileInputStream(resource), cacheFile.absolutePath)) {
                            // 逐帧叠加文字后重新编码GIF
                            val gifDecoder = GifImageDecoder()
                            val gifEncoder = BeautyGifEncoder()
                            // The encoder writes the whole new GIF into this in-memory buffer,
                            // which is only written to disk after finish.
                            val output = ByteArrayOutputStream()
                            gifEncoder.start(output)
                            gifDecoder.read(FileInputStream(cacheFile))
                            val frameCount = gifDecoder.frameCount
                            for (i in 0 until frameCount) {
                                // Each frame keeps its own delay from the source, so the animation
                                // timing stays the same after the text is added.
                                gifEncoder.setDelay(gifDecoder.getDelay(i))
                                gifEncoder.addFrame(
                                    BitmapUtils.createWaterMaskBitmap(
                                        gifDecoder.getFrame(i),
                                        textBitmap,
                                        (gifDecoder.getFrame(i).width * txtLeftLoc).toInt(),
                                        (gifDecoder.getFrame(i).height * txtTopLoc).toInt()
                                    )
                                )
                            }
                            gifEncoder.finish()
                            // The name is built again after encoding, and the encoded bytes go to
                            // this second cache file rather than to cacheFile.
                            val newFileName = "emoji-${System.currentTimeMillis()}.${extension}"
                            val newFile =
                                File("${FileUtils.getFileCachePath("emotion")}${File.separator}${newFileName}")
                            // Each branch below ends by posting either 1 or 0. An exception thrown
                            // during decoding or encoding would leave the method before any value
                            // is posted.
                            if (saveEmotionToCacheFile(output.toByteArray(), newFile.absolutePath)) {
                                // Below Android Q the cached result is copied into a file from
                                // FileQUtils.getImageFileCache and passed to
                                // MediaUtils.notifyMedia. A null target file posts 0.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    val file = FileQUtils.getImageFileCache(newFileName)
                                    file?.let { f ->
                                        if (FileUtils.copyFile(FileInputStream(newFile), f.absolutePath)) {
                                            MediaUtils.notifyMedia(ctx, f.absolutePath)
                                            saveLiveData.postValue(1)
                                        } else {
                                            saveLiveData.postValue(0)
                                        }
                                    } ?: kotlin.run {
                                        saveLiveData.postValue(0)
                                    }
                                } else {
                                    // From Android Q on, the copy is handed to FileQUtils.copyFile
                                    // with the new name and the source extension.
                                    if (FileQUtils.copyFile(newFile.absolutePath, newFileName, extension!!)) {
                                        saveLiveData.postValue(1)
                                    } else {
                                        saveLiveData.postValue(0)
                                    }
                                }
                            } else {
                                saveLiveData.postValue(0)
                            }
                        } else {
                            saveLiveData.postValue(0)
                        }
                        // Returning false lets Glide finish its normal handling after the save
                        // work is done.
                        return false
                    }
                })
            builder.preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
    }

    /**
     * Returns false for an empty path or for null or empty bytes, and also when opening, writing
     * or flushing throws. Returning from the catch block still runs finally, so the stream is
     * closed on that path too. An error while closing is only logged and does not change a true
     * result.
     */
    fun saveEmotionToCacheFile(
        bytes: ByteArray?,
        filePath: String
    ): Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        if (bytes == null || bytes.isEmpty()) {
            return false
        }
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream =
                FileOutputStream(filePath)
            fileOutputStream.write(bytes)
            fileOutputStream.flush()
        } catch (e: Exception) {
            return false
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: Exception) {
                LogUtil.e("saveEmotionToCacheFile", "error-> ${e.localizedMessage}")
            }
        }
        return true
    }
}
