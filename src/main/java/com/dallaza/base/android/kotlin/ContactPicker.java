/*
 * One shared instance, reached through getInstance, getBus or the Companion getters, pushes every
 * posted object into a single subject. subscribe filters that stream by class and files each
 * resulting Disposable under its owner, and unsubscribe disposes that owner's group. A subscriber
 * gets only the events posted after it subscribes. The static forms that take a mask all end in
 * the instance subscribe.
 */
package com.dallaza.base.android.kotlin;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: posted events reach, on the posting thread, every consumer subscribed to
 * their class. Subscriptions are kept per owner, which drops them all at once.
 */
public final class ContactPicker {
    public static final Companion Companion = new Companion();

    private static final ContactPicker instance = new ContactPicker();

    /**
     * toSerialized makes posts from several threads reach subscribers one at a time, so one
     * subscriber never gets two onNext calls at once.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /**
     * Maps each owner to its group of disposables; every read and write happens in a synchronized
     * block on this map.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    private ContactPicker() {}

    public static ContactPicker getInstance() {
        return instance;
    }

    public static ContactPicker getBus() {
        return instance;
    }

    /**
     * An event whose class matches no current subscriber is dropped, because the subject keeps
     * nothing for later.
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    public void send(Object event) {
        post(event);
    }

    public void pick(Object contact) {
        post(contact);
    }

    public <T> void subscribe(Object owner, Class<T> type, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        subscribe(owner, type, onNext, onError, () -> {});
    }

    /**
     * Without an error consumer, errors are printed.
     */
    public <T> void subscribe(Object owner, Class<T> type, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        Consumer<? super Throwable> errorConsumer = onError != null ? onError : Throwable::printStackTrace;
        synchronized (subscriptions) {
            // The first subscribe for an owner creates its group and later calls add to it, so
            // subscribing twice delivers each event twice.
            CompositeDisposable disposables = subscriptions.get(owner);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                subscriptions.put(owner, disposables);
            }
            // ofType matches with isInstance, so a subscriber to a supertype also gets its
            // subclasses.
            disposables.add(bus.ofType(type).subscribe(onNext, errorConsumer, onComplete));
        }
    }

    /**
     * Mask bit 16 stands for the default onComplete, which does nothing.
     */
    public static <T> void subscribe$default(ContactPicker picker, Object owner, Class<T> type, Consumer<? super T> onNext,
                                             Consumer<? super Throwable> onError, Action onComplete, int mask, Object marker) {
        // For example, mask 16 replaces any given onComplete with a no-op, and mask 0 keeps it;
        // the other bits and marker are not read.
        picker.subscribe(owner, type, onNext, onError, (mask & 16) != 0 ? () -> {} : onComplete);
    }

    public static <T> void subscribe(ContactPicker picker, Object owner, Class<T> type, Consumer<? super T> onNext,
                                     Consumer<? super Throwable> onError, Action onComplete, int mask, Object marker) {
        subscribe$default(picker, owner, type, onNext, onError, onComplete, mask, marker);
    }

    public static <T> void register(ContactPicker picker, Object owner, Class<T> type, Consumer<? super T> onNext,
                                    Consumer<? super Throwable> onError, Action onComplete, int mask, Object marker) {
        subscribe$default(picker, owner, type, onNext, onError, onComplete, mask, marker);
    }

    public void unsubscribe(Object owner) {
        CompositeDisposable disposables;
        // The group is removed while the lock is held and disposed after it is released; an owner
        // with no subscriptions, or one already unsubscribed, does nothing.
        synchronized (subscriptions) {
            disposables = subscriptions.remove(owner);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void unregister(Object owner) {
        unsubscribe(owner);
    }

    public static final class Companion {
        private Companion() {}

        public ContactPicker getInstance() {
            return instance;
        }

        public ContactPicker get() {
            return instance;
        }
    }
}
