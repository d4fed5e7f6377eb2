package unnamed

object SentinelValues {
    @JvmStatic
    val rehashMarker: Symbol = Symbol("REHASH")
    @JvmField
    val nullHolder: NullHolder = NullHolder(null)
    @JvmField
    val trueHolder: NullHolder = NullHolder(true)

    @JvmStatic
    fun wrapValue(value: Any?): NullHolder = value.wrapNullable()

    @JvmStatic
    fun throwUnreachable(): Nothing {
        throwNotImplemented()
    }

    @JvmStatic
    fun Any?.wrapNullable(): NullHolder {
        return when (this) {
            null -> nullHolder
            true -> trueHolder
            else -> NullHolder(this)
        }
    }

    @JvmStatic
    fun throwNotImplemented(): Nothing = throw UnsupportedOperationException("not implemented")


}
