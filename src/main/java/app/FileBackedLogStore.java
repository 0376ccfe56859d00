package app;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A LogStore in one file of at most maxSize bytes: each entry is a line "timestamp message";
 * once the file would grow past maxSize, the oldest lines go first.
 */
final class FileBackedLogStore implements LogStore {
    private final File file;
    private final int maxSize;

    FileBackedLogStore(File file, int maxSize) {
        this.file = file;
        this.maxSize = maxSize;
    }

    @Override
    public synchronized void write(long timestamp, String message) {
        byte[] entry = (timestamp + " " + message.replace('\r', ' ').replace('\n', ' ') + "\n")
                .getBytes(StandardCharsets.UTF_8);
        if (entry.length > this.maxSize) {
            return;
        }
        byte[] old = read();
        int start = 0;
        if (old != null) {
            // Drop whole lines from the front until the new entry fits.
            while (old.length - start + entry.length > this.maxSize) {
                int end = start;
                while (end < old.length && old[end] != '\n') {
                    end++;
                }
                start = Math.min(end + 1, old.length);
            }
        }
        File parent = this.file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(this.file)) {
            if (old != null) {
                out.write(old, start, old.length - start);
            }
            out.write(entry);
        } catch (IOException e) {
            // A log line that can't be written is lost; logging never fails its caller.
        }
    }

    @Override
    public synchronized byte[] read() {
        if (!this.file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(this.file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public synchronized void clear() {
        this.file.delete();
    }

    @Override
    public String getName() {
        return this.file.getName();
    }

    @Override
    public void close() {
    }
}
