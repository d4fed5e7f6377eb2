package unnamed

import com.selvatia.common.bean.EmotionItemBean

/** Emotions of a category, and templates: image and name. */
class EmotionListAdapter : ImageCellAdapter<EmotionItemBean>({ it.emotionUrl }, { it.emotionName })
