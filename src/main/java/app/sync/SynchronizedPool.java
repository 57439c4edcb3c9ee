/*
 * Object pool of up to 12 entries whose acquire and release each hold one private lock around the
 * SimplePool call, so calls from different threads do not interleave inside the pool.
 */
package app.sync;

import androidx.core.util.Pools.SimplePool;

public final class SynchronizedPool extends SimplePool {
    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12);
    }

    @Override
    public final Object acquire() {
        Object obj;
        synchronized (this.lock) {
            obj = super.acquire();
        }
        return obj;
    }

    @Override
    public final boolean release(Object permit) {
        boolean result;
        synchronized (this.lock) {
            result = super.release(permit);
        }
        return result;
    }
}
