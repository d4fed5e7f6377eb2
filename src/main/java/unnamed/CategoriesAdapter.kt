package unnamed

import com.selvatia.common.bean.EmotionCategoryBean

/** Emotion categories: cover image and category name. */
class CategoriesAdapter : ImageCellAdapter<EmotionCategoryBean>({ it.emotionUrl }, { it.categoryName })
