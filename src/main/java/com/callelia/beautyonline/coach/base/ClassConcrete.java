/*
 * Keeps one process-wide list of observers and hands each posted EventBean to them in the order
 * they were added, until one returns true. Adding and removing lock the instance; posting locks
 * only to take a snapshot, so handlers run outside the lock.
 */
package com.callelia.beautyonline.coach.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知发送器：保存已注册的接收器，把事件依次交给它们，直到有一个返回true
 *
 * @see ClassObserver
 */
public class ClassConcrete {

    private static ClassConcrete instance;

    private final List<ClassObserver> observers = new ArrayList<ClassObserver>();

    public static synchronized ClassConcrete getInstance() {
        if (instance == null) {
            instance = new ClassConcrete();
        }
        return instance;
    }

    /**
     * Adding the same observer twice makes it receive each event twice, and one remove drops only
     * one of those entries.
     */
    public synchronized void addObserver(ClassObserver observer) {
        observers.add(observer);
    }

    public synchronized void removeObserver(ClassObserver observer) {
        observers.remove(observer);
    }

    public void postDataUpdate(EventBean event) {
        List<ClassObserver> copy;
        synchronized (this) {
            // an observer may unregister itself while the event is handed on
            copy = new ArrayList<ClassObserver>(observers);
        }
        for (ClassObserver observer : copy) {
            if (observer.onDataUpdate(event)) {
                break;
            }
        }
    }
}
