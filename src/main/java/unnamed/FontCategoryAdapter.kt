package unnamed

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
    }
}
