/*
 * Hands bytes between threads through one growable LocalByteBuffer guarded by a single
 * ReentrantLock. get blocks until at least len bytes are readable or the timeout runs out. put
 * blocks only while the write position sits at the end of the array. Each signals the opposite
 * condition after moving data, and available and clear take the same lock, so every access to the
 * inner buffer is serialized.
 */
package com.alrilor.driver.utils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class BoundedBuffer {
    private final ReentrantLock lock;
    private final Condition notEmpty;
    private final Condition notFull;

    private LocalByteBuffer BufferCache;

    public BoundedBuffer(int capacity) {
        if (capacity <= 0)
            throw new IllegalArgumentException();

        BufferCache = new LocalByteBuffer(capacity);
        lock = new ReentrantLock();
        notEmpty = lock.newCondition();
        notFull = lock.newCondition();
    }

    /**
     * Returns false without reading if len bytes do not arrive in time. On success it copies
     * data.length bytes rather than len, so the readable check covers the copy only when
     * data.length is at most len.
     */
    public boolean get(int len, byte[] data, long timeout, TimeUnit unit)
            throws InterruptedException {
        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            // awaitNanos returns the time still left, so early or spurious wakeups loop back with
            // a shrinking budget. A timeout of 0 fails at once if bytes are short.
            while (BufferCache.readableBytes() < len) {
                if (nanos <= 0)
                    return false;
                nanos = notEmpty.awaitNanos(nanos);
            }
            BufferCache.readBytes(data);
            notFull.signal();
        } finally {
            lock.unlock();
        }
        return true;
    }

    public boolean put(byte[] data, long timeout, TimeUnit unit) throws InterruptedException {
        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            // LocalByteBuffer.writeBytes compacts or grows the array itself, so this waits only
            // when writerIndex equals the array length.
            while (BufferCache.writableBytes() == 0) {
				if (nanos <= 0L)
					return false;
				nanos = notFull.awaitNanos(nanos);
			}
            BufferCache.writeBytes(data);
            // Wakes every reader blocked in get, each of which then rechecks whether enough bytes
            // have arrived.
            notEmpty.signalAll();
        } finally {
            lock.unlock();
        }
        return true;
    }

    public int available() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return BufferCache.readableBytes();
        } finally {
            lock.unlock();
        }
    }

    public void clear() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            BufferCache.clear();
        } finally {
            lock.unlock();
        }
    }

}
