package o;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One lock a key, held while an entry is written: writers of the same key wait for each other,
 * writers of other keys don't. A key's lock is dropped when no writer holds or waits for it.
 */
final class KeyLocks {
    private final Map<String, KeyLock> locks = new HashMap<>();

    void acquire(String key) {
        KeyLock keyLock;
        synchronized (this) {
            keyLock = locks.get(key);
            if (keyLock == null) {
                keyLock = new KeyLock();
                locks.put(key, keyLock);
            }
            keyLock.holders++;
        }
        keyLock.lock.lock();
    }

    void release(String key) {
        KeyLock keyLock;
        synchronized (this) {
            keyLock = locks.get(key);
            if (keyLock == null || keyLock.holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, key: " + key);
            }
            if (--keyLock.holders == 0) {
                locks.remove(key);
            }
        }
        keyLock.lock.unlock();
    }

    private static final class KeyLock {
        final ReentrantLock lock = new ReentrantLock();
        int holders;
    }
}
