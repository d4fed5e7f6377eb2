package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

/**
 * onNext and onError report through their Boolean whether the offer was taken.
 */
@OptIn(InternalForInheritanceCoroutinesApi::class)
interface ValueObserver<T> : Deferred<T> {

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
