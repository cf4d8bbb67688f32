/*
 * Copies bytes from an InputStream to an OutputStream through a 4096-byte scratch array that each
 * thread keeps behind a soft reference, and closes streams while swallowing errors. copy and
 * copyLimited decide how many bytes to move, and copyWithBuffer and copyRange run the read/write
 * loop. The scratch buffer is reused by later calls on the same thread.
 */
package com.valtelio.rccadmin.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;

/** IO 工具类. */
public class IoUtils
{
    /**
     * A soft reference lets the collector reclaim an idle thread's buffer under memory pressure;
     * threadByteBuffer then builds a new one.
     */
    private static ThreadLocal<SoftReference<ByteBuffer>> byteBufferCache = new ThreadLocal<>();
    private static ThreadLocal<SoftReference<CharBuffer>> charBufferCache = new ThreadLocal<>();

    protected static ByteBuffer threadByteBuffer()
    {
        SoftReference<ByteBuffer> ref = byteBufferCache.get();
        ByteBuffer buf;
        // Covers both the first call on this thread and a buffer the collector has cleared.
        if (ref == null || (buf = ref.get()) == null)
        {
            buf = ByteBuffer.allocate(4096);
            ref = new SoftReference<>(buf);
            byteBufferCache.set(ref);
        }
        // The copy code uses the backing array directly, so bytes from earlier calls remain until
        // they are overwritten.
        buf.clear();
        return buf;
    }

    public static final int copy(InputStream input, OutputStream output) throws IOException
    {
        // The count -1 means copy until end of stream.
        return copyLimited(input, output, -1);
    }

    /** 将输入流复制到输出流.
     *
     * @param input 输入流
     * @param output 输出流
     * @param bytes 需要复制的字节数, 负数表示复制全部
     * @return 复制的字节数
     * @throws IOException if an error occurs
     */
    public static int copyLimited(InputStream input, OutputStream output, int bytes) throws IOException
    {
        int readBytes = 0;
        int toRead = bytes;
        if (toRead < 0)
        {
            // A negative count becomes Integer.MAX_VALUE, which copyRange treats as no limit and
            // never decrements.
            toRead = Integer.MAX_VALUE;
        }

        // A count of zero returns before either stream is touched.
        if (toRead == 0)
        {
            return readBytes;
        }

        ByteBuffer buf = threadByteBuffer();
        byte[] buffer = buf.array();
        readBytes = copyWithBuffer(input, output, toRead, buffer);

        return readBytes;
    }

    private static final int copyWithBuffer(InputStream input, OutputStream output, int count, byte[] buffer) throws IOException
    {
        return copyRange(input, output, 0, count, buffer);
    }

    private static final int copyRange(InputStream input, OutputStream output, int begIndex, int cnt, byte[] buffer) throws IOException
    {
        int count = 0;
        int toRead = cnt;
        int bufSize = buffer.length;
        if (begIndex > 0)
        {
            input.skip(begIndex);
        }
        while (toRead > 0)
        {
            // Each read asks for the buffer size or the remainder, whichever is smaller; with 5000
            // bytes to copy it asks for 4096 and then 904.
            int len = (toRead > bufSize) ? bufSize : toRead;
            int n = input.read(buffer, 0, len);
            // End of stream (-1) or a zero-length read stops the copy, so a short stream returns
            // fewer bytes than asked.
            if (n <= 0)
            {
                break;
            }
            output.write(buffer, 0, n);
            count += n;
            if (toRead != Integer.MAX_VALUE)
            {
                toRead -= n;
            }
        }
        return count;
    }

    /**
     * Returns true for null or a successful close, and false if close throws; the exception is
     * discarded.
     */
    public static final boolean closeQuietly(InputStream is)
    {
        if (is == null)
        {
            return true;
        }

        try
        {
            is.close();
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public static final boolean closeQuietly(OutputStream os)
    {
        if (os == null)
        {
            return true;
        }

        try
        {
            // Flushing first writes out buffered output. If flush throws, close is skipped and the
            // method returns false.
            os.flush();
            os.close();
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
