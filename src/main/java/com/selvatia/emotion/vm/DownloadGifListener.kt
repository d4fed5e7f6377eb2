/*
 * Copies a GIF file that Glide has finished downloading into shared image storage under a
 * timestamped name, then posts 1 to the view model's save LiveData. It is attached to a
 * download-only Glide request by EmotionViewModel.downloadGifImage. Which copy routine runs
 * depends on the Android version. Both callbacks return false so Glide still runs its own
 * handling.
 */
package com.selvatia.emotion.vm

import android.content.Context
import android.os.Build
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileInputStream
import unnamed.FileQUtils
import unnamed.FileUtils
import unnamed.MediaUtils

class DownloadGifListener(
    private val url: String,
    private val context: Context,
    private val viewModel: EmotionViewModel
) : RequestListener<File?> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File?>?,
        isFirstResource: Boolean
    ): Boolean {
        // A failed download posts nothing, so observers of the save LiveData get no value for it.
        return false
    }

    override fun onResourceReady(
        resource: File?,
        model: Any?,
        target: Target<File?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val extension = FileQUtils.getExtensionName(url)
        // The extension of the source URL is kept, for example a URL ending in .gif gives
        // "emoji-<millis>.gif".
        val imageName = "emoji-${System.currentTimeMillis()}.${extension}"
        // Below Android Q the copy goes into a file from FileQUtils.getImageFileCache and is
        // followed by MediaUtils.notifyMedia. From Q on, FileQUtils.copyFile takes the name and
        // extension instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val file = FileQUtils.getImageFileCache(imageName)
            file?.run {
                if (FileUtils.copyFile(FileInputStream(resource), absolutePath)) {
                    MediaUtils.notifyMedia(context, absolutePath)
                    viewModel.getSaveLiveData().postValue(1)
                }
            }
        } else {
            resource?.let {
                if (FileQUtils.copyFile(it.absolutePath, imageName, extension!!)) {
                    viewModel.getSaveLiveData().postValue(1)
                }
            }
        }
        return false
    }
}
