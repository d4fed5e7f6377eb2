/*
 * convert parses each string with Color.parseColor and paints the v_color view; a string that does
 * not parse throws IllegalArgumentException.
 */
package unnamed

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Swatch of one caption colour, given as "#RRGGBB".
 */
class EditTextColorAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.em_item_text_color) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setBackgroundColor(R.id.v_color, Color.parseColor(item))
    }
}
