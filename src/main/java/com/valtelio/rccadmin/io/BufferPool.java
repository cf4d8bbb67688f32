/*
 * Hands out heap byte buffers from six shared pools of fixed sizes (512, 1024, 2048, 4096, 8192
 * and 32768 bytes) and takes them back. Each acquire path falls back to allocating a fresh array
 * when the matching pool is empty or no pool matches. acquireRounded first rounds a request up to
 * the next pooled size. release clears a buffer and returns it only to the pool whose size equals
 * its capacity; buffers of other sizes are dropped. A released buffer may be handed to another
 * caller, so it must not be used after release.
 */
package com.valtelio.rccadmin.io;

import java.nio.ByteBuffer;

public class BufferPool
{
    /**
     * Each constructor argument is the most buffers that pool keeps; the 1024-byte pool keeps up
     * to 512 because acquire() draws only from it.
     */
    private static ObjectPool<ByteBuffer> pool512 = new ObjectPool<>(64);
    
    private static ObjectPool<ByteBuffer> pool1024 = new ObjectPool<>(512);
    
    private static ObjectPool<ByteBuffer> pool2048 = new ObjectPool<>(64);
    
    private static ObjectPool<ByteBuffer> pool4096 = new ObjectPool<>(32);
    
    private static ObjectPool<ByteBuffer> pool8192 = new ObjectPool<>(32);

    private static ObjectPool<ByteBuffer> pool32768 = new ObjectPool<>(4);
    
    public static ByteBuffer acquire()
    {
        // An empty pool yields null, which leads to a new 1024-byte buffer; that buffer can join
        // the pool when released, until the pool holds 512.
        ByteBuffer o = pool1024.acquire();
        if (null == o)
        {
            o = ByteBuffer.wrap(new byte[1024]);
        }
        return o;
    }
    
    public static ByteBuffer acquireCapacity(int capacity)
    {
        ByteBuffer o = null;
        // poolFor returns null for any capacity that is not an exact pooled size, such as 1000, so
        // such requests always get a new buffer of exactly that size.
        ObjectPool<ByteBuffer> pool = poolFor(capacity);
        if (pool != null)
        {
            o = pool.acquire();
        }
        if (null == o)
        {
            // A negative capacity makes this allocation throw NegativeArraySizeException.
            o = ByteBuffer.wrap(new byte[capacity]);
        }
        return o;
    }
    
    public static ByteBuffer acquireRounded(int capacity)
    {
        // 单独分配出去
        if (capacity > 32768)
        {
            // Releasing such a buffer later matches no pool, so it is discarded.
            return ByteBuffer.wrap(new byte[capacity]);
        }
        
        // Example: 3000 is above 2048 and at most 4096, so it becomes 4096 and is served from the
        // 4096 pool. Anything from 8193 to 32768 becomes 32768, and zero or negative becomes 512.
        int sCapacity = 0;
        if (capacity <= 512)
        {
            sCapacity = 512;
        }
        else if (capacity <= 1024)
        {
            sCapacity = 1024;
        }
        else if (capacity <= 2048)
        {
            sCapacity = 2048;
        }
        else if (capacity <= 4096)
        {
            sCapacity = 4096;
        }
        else if (capacity <= 8192)
        {
            sCapacity = 8192;
        }
        else
        {
            sCapacity = 32768;
        }
        return acquireCapacity(sCapacity);
    }

    /**
     * The acquire and release paths both use this mapping, so a released buffer goes back to the
     * pool that serves its size.
     */
    private static final ObjectPool<ByteBuffer> poolFor(int capacity)
    {
        ObjectPool<ByteBuffer> pool;
        switch (capacity)
        {
        case 512:
            pool = pool512;
            break;

        case 1024:
            pool = pool1024;
            break;

        case 2048:
            pool = pool2048;
            break;

        case 4096:
            pool = pool4096;
            break;

        case 8192:
            pool = pool8192;
            break;

        case 32768:
            pool = pool32768;
            break;

        default:
            pool = null;
        }
        return pool;
    }
    
    public static void release(ByteBuffer buffer)
    {
        if (null == buffer)
        {
            return;
        }
        
        // clear resets position to zero and limit to capacity for the next acquirer; the old bytes
        // are not wiped.
        buffer.clear();
        ObjectPool<ByteBuffer> pool = poolFor(buffer.capacity()); 
        if (pool != null)
        {
            // A full pool drops the buffer without any signal.
            pool.release(buffer);
        }
    }
    
    /**
     * Lists the same six sizes as poolFor; the two switches must stay in step.
     */
    public static boolean isPooledSize(int size)
    {
        switch (size)
        {
        case 512:
        case 1024:
        case 2048:
        case 4096:
        case 8192:
        case 32768:
            return true;

        default:
            break;
        }
        return false;
    }
}
