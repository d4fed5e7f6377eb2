package unnamed;

import org.reactivestreams.Subscriber;

/**
 * A source that hands values of type T to the subscribers registered with it.
 */
public interface Subscribable<T> {

    /**
     * 注册一个订阅者
     *
     * @param subscriber 一个订阅者
     */
    void subscribe(Subscriber<? super T> subscriber);
}
