// Stand-in for android-serialport (com.licheedev:android-serialport, android.serialport.SerialPort),
// whose port opens a tty through native code. Here each device path is an in-memory line: a device
// is plugged in with attach(path); feed(path, bytes) delivers bytes that the port's input stream
// returns one fed chunk per read (a read blocks until a chunk arrives, or ends the stream once the
// port is closed or the device detached); written(path) gives the bytes
// the program wrote. Opening a path that is not attached fails as a missing device does.
package android.serialport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SerialPort {

    private static final Map<String, Line> LINES = new TreeMap<>();

    private static final class Line {
        final LinkedBlockingQueue<byte[]> in = new LinkedBlockingQueue<>();
        final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        volatile boolean detached;
    }

    /** Plugs in a device at this path (no-op when it is there already). */
    public static synchronized void attach(String path) {
        LINES.computeIfAbsent(path, p -> new Line());
    }

    /** Unplugs the device: open ports read end of stream. */
    public static synchronized void detach(String path) {
        Line line = LINES.remove(path);
        if (line != null) line.detached = true;
    }

    /** The device at this path sends these bytes (one read returns them, up to the reader's buffer). */
    public static void feed(String path, byte[] data) {
        line(path).in.offer(data.clone());
    }

    /** The bytes written to the device at this path so far. */
    public static byte[] written(String path) {
        Line line = line(path);
        synchronized (line.out) {
            return line.out.toByteArray();
        }
    }

    static synchronized String[] paths() {
        return LINES.keySet().toArray(new String[0]);
    }

    private static synchronized Line line(String path) {
        attach(path);
        return LINES.get(path);
    }

    private final String path;
    private final Line line;
    private volatile boolean closed;
    private final InputStream inputStream = new InputStream() {
        private byte[] pending;
        private int pos;

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (len == 0) return 0;
            if (pending == null || pos >= pending.length) {
                pending = null;
                while (pending == null) {
                    if (closed || line.detached) return -1;
                    try {
                        pending = line.in.poll(50, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new InterruptedIOException("serial read interrupted");
                    }
                }
                pos = 0;
            }
            int n = Math.min(len, pending.length - pos);
            System.arraycopy(pending, pos, b, off, n);
            pos += n;
            return n;
        }
    };
    private final OutputStream outputStream = new OutputStream() {
        @Override
        public void write(int b) throws IOException {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            if (closed) throw new IOException("serial port closed: " + path);
            synchronized (line.out) {
                line.out.write(b, off, len);
            }
        }
    };

    private SerialPort(String path) throws IOException {
        synchronized (SerialPort.class) {
            this.line = LINES.get(path);
        }
        if (line == null) throw new IOException("no such serial device: " + path);
        this.path = path;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        closed = true;
    }

    public static Builder newBuilder(String devicePath, int baudrate) {
        return new Builder(devicePath, baudrate);
    }

    public static Builder newBuilder(File device, int baudrate) {
        return new Builder(device.getAbsolutePath(), baudrate);
    }

    public static final class Builder {
        private final String path;

        private Builder(String path, int baudrate) {
            this.path = path;
        }

        public Builder parity(int parity) {
            return this;
        }

        public Builder dataBits(int dataBits) {
            return this;
        }

        public Builder stopBits(int stopBits) {
            return this;
        }

        public SerialPort build() throws IOException {
            return new SerialPort(path);
        }
    }
}
