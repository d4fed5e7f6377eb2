/*
 * Binds each FontsDetailsBean to a list row by showing its name and its download and like counts
 * as text, and by loading its thumbnail with Glide. The three text views take their typeface from
 * the font file path stored under current_font_path, or the default typeface when that path is
 * empty.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.garreza.font.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvatia.common.bean.FontsDetailsBean

class FontsDetailsAdapter(context: Context, data: MutableList<FontsDetailsBean>) :
    BaseQuickAdapter<FontsDetailsBean, BaseViewHolder>(
        R.layout.app_adapter_fonts_details_layout,
        data
    ) {

    var requestOptions: RequestOptions
    override fun convert(holder: BaseViewHolder, item: FontsDetailsBean) {
        val downloadNumTv: TextView = holder.getView(R.id.download_num_tv)
        val likeNumTv: TextView = holder.getView(R.id.like_num_tv)
        val textTypeTv: TextView = holder.getView(R.id.text_type_tv)

        // If the stored file cannot be turned into a typeface, the exception is swallowed and the
        // views keep their current typeface, which may be left from an earlier item in a recycled
        // row.
        if (!TextUtils.isEmpty(KvStore.decodeString("current_font_path"))) {
            try {
                val typeFace = Typeface.createFromFile(KvStore.decodeString("current_font_path"))
                downloadNumTv.typeface = typeFace
                textTypeTv.typeface = typeFace
                likeNumTv.typeface = typeFace
            } catch (e: Exception) {
            }
        } else {
            downloadNumTv.typeface = Typeface.DEFAULT
            textTypeTv.typeface = Typeface.DEFAULT
            likeNumTv.typeface = Typeface.DEFAULT
        }


        holder.setText(R.id.text_type_tv, item.fontName.toString())
            .setText(R.id.download_num_tv, item.fontDownloads.toString())
            .setText(R.id.like_num_tv, item.fontLikes.toString())
        Glide.with(context).load(item.fontThumb).apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.fonts_image))
    }

    init {
        // These options are shared by every row's Glide load, and ALL caches both the original and
        // the transformed images on disk.
        requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存所有版本的图像
    }
}
