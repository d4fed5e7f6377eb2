package unnamed

/**
 * onNext and onError report through their Boolean whether the offer was taken.
 */
interface ValueObserver<T> : DeferredValue<T> {

    /**
     * Offers a new value.
     * @return whether the value was accepted
     * */
    fun onNext(value: T): Boolean

    /**
     * Offers an error.
     * @return whether the error was accepted
     * */
    fun onError(throwable: Throwable): Boolean

}
