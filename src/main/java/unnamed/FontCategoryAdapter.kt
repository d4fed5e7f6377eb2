package unnamed

import android.graphics.Typeface
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garreza.font.R
import com.garreza.font.business.entity.TabFontEntity

/**
 * One row per font category: its name and the names of its fonts.
 */
class FontCategoryAdapter : BaseQuickAdapter<TabFontEntity, BaseViewHolder>(R.layout.app_adapter_font_category) {
    override fun convert(holder: BaseViewHolder, item: TabFontEntity) {
        holder.setText(R.id.category_name_tv, item.fontCategory?.categoryName)
            .setText(R.id.category_fonts_tv, item.fontList?.joinToString("  ") { it.fontName.orEmpty() })
        // Rows arrive after the screen applied the font and are recycled, so each bind sets the
        // stored font, or the default when none is stored.
        val fontPath = KvStore.decodeString("current_font_path")
        if (TextUtils.isEmpty(fontPath)) {
            FontManager.setTypeface(holder.itemView, Typeface.DEFAULT)
        } else {
            FontManager.applyFont(holder.itemView, fontPath)
        }
    }
}
