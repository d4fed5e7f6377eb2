package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Grid cell of an image and a name, read from each item by [imageOf] and [nameOf].
 */
open class ImageCellAdapter<T>(private val imageOf: (T) -> String?, private val nameOf: (T) -> String?) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.em_item_emotion) {
    /**
     * Both the name and the image are set on every bind, so a recycled cell keeps nothing from its
     * last item.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tv_name, nameOf(item))
        Glide.with(context).load(imageOf(item)).placeholder(R.mipmap.common_ic_place_holder)
            .into(holder.getView<ImageView>(R.id.iv_emotion))
    }
}
