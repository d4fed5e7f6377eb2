package unnamed

/**
 * The lines the home tab picks one of at random, under the greeting.
 */
object GreetingTexts {
    private val texts = listOf(
        "字如其人，一笔一画皆是风景",
        "换一种字体，换一种心情",
        "今天也要写出好看的字",
        "愿你的每一句话都有温度",
        "生活明朗，万物可爱"
    )

    /**
     * Every call returns the same read-only list.
     */
    @JvmStatic
    fun getTexts(): List<String> = texts
}
