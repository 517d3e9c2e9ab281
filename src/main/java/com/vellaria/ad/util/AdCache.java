package com.vellaria.ad.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Freshness of loaded native ads. Each key runs a timer from its load (startTimer) or its last
 * show (markShown); the key is expired once the timer passes its ttl, and a key never started
 * counts as expired. Time does not run while the cache is paused (its view is off screen) or
 * while a key is detached (its slot is not the one shown).
 */
public class AdCache<K> implements Cloneable {

    private static final class Entry {
        long start;
        long ttl;
        long frozenAt = -1;
        boolean detached;

        Entry copy() {
            Entry e = new Entry();
            e.start = start;
            e.ttl = ttl;
            e.frozenAt = frozenAt;
            e.detached = detached;
            return e;
        }
    }

    private long timeoutMillis;
    private long freshMillis;
    private boolean paused;
    private HashMap<K, Entry> entries = new HashMap<>();

    /**
     * @param timeout request timeout
     * @param fresh   how long a loaded ad stays fresh
     */
    public AdCache(long timeout, long fresh, TimeUnit unit) {
        this.timeoutMillis = unit.toMillis(timeout);
        this.freshMillis = unit.toMillis(fresh);
    }

    protected long now() {
        return SystemClock.elapsedRealtime();
    }

    public synchronized long getTimeoutMillis() {
        return timeoutMillis;
    }

    public synchronized long getTtl() {
        return freshMillis;
    }

    public synchronized void startTimer(K key, long ttlMillis) {
        Entry e = new Entry();
        e.start = now();
        e.ttl = ttlMillis;
        if (paused) {
            e.frozenAt = e.start;
        }
        entries.put(key, e);
    }

    /** Restarts the key's timer from the moment its ad was shown. */
    public synchronized void markShown(K key) {
        Entry e = entries.get(key);
        if (e == null) {
            startTimer(key, freshMillis);
            return;
        }
        e.start = now();
        if (e.frozenAt >= 0) {
            e.frozenAt = e.start;
        }
    }

    public synchronized boolean isExpired(K key) {
        Entry e = entries.get(key);
        if (e == null) {
            return true;
        }
        long at = e.frozenAt >= 0 ? e.frozenAt : now();
        return at - e.start >= e.ttl;
    }

    public synchronized void remove(K key) {
        entries.remove(key);
    }

    public synchronized void pause() {
        if (paused) {
            return;
        }
        paused = true;
        long t = now();
        for (Entry e : entries.values()) {
            if (e.frozenAt < 0) {
                e.frozenAt = t;
            }
        }
    }

    public synchronized void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        for (Entry e : entries.values()) {
            if (!e.detached) {
                unfreeze(e);
            }
        }
    }

    public synchronized void detach(K key) {
        Entry e = entries.get(key);
        if (e == null) {
            return;
        }
        e.detached = true;
        if (e.frozenAt < 0) {
            e.frozenAt = now();
        }
    }

    public synchronized void attach(K key) {
        Entry e = entries.get(key);
        if (e == null) {
            return;
        }
        e.detached = false;
        if (!paused) {
            unfreeze(e);
        }
    }

    private void unfreeze(Entry e) {
        if (e.frozenAt >= 0) {
            e.start += now() - e.frozenAt;
            e.frozenAt = -1;
        }
    }

    /** A copy with the same settings and timers, changed apart from this one. */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized AdCache<K> clone() {
        try {
            AdCache<K> copy = (AdCache<K>) super.clone();
            copy.entries = new HashMap<>();
            for (Map.Entry<K, Entry> e : entries.entrySet()) {
                copy.entries.put(e.getKey(), e.getValue().copy());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes other's timeouts and keeps this cache's timers; returns this cache. */
    public AdCache<K> merge(AdCache<K> other) {
        if (other == null || other == this) {
            return this;
        }
        synchronized (other) {
            synchronized (this) {
                timeoutMillis = other.timeoutMillis;
                freshMillis = other.freshMillis;
            }
        }
        return this;
    }
}
