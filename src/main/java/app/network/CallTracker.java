/*
 * Holds one process-wide tracker that getInstance creates lazily with double-checked locking on
 * the class. The volatile instance field lets other threads see the object once it is fully built.
 * Its call set is backed by a ConcurrentHashMap, and its counter is atomic.
 */
package app.network;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import networking.GetRequest;

public final class CallTracker {
    public static volatile CallTracker instance;

    public final Set<GetRequest> activeCalls = Collections.newSetFromMap(
            new ConcurrentHashMap<GetRequest, Boolean>());

    public AtomicInteger callCount = new AtomicInteger();

    public static CallTracker getInstance() {
        if (instance == null) {
            synchronized (CallTracker.class) {
                if (instance == null) {
                    instance = new CallTracker();
                }
            }
        }
        return instance;
    }

}
