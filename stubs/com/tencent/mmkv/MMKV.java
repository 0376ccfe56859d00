// Stand-in for Tencent's MMKV (a native library that can't run on the JVM).
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Each store is kept as one file under files/mmkv, encrypted with AES-CFB under the
 * store's crypt key (its first 16 bytes, as MMKV takes them), rewritten on each change.
 */
public final class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    private static File root;

    private final File file;
    private final byte[] key;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file, String cryptKey) {
        this.file = file;
        this.key = cryptKey == null || cryptKey.isEmpty() ? null
                : Arrays.copyOf(cryptKey.getBytes(StandardCharsets.UTF_8), 16);
        if (file.exists()) {
            try {
                JSONObject json = new JSONObject(new String(crypt(Cipher.DECRYPT_MODE, Files.readAllBytes(file.toPath())), StandardCharsets.UTF_8));
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String name = it.next();
                    values.put(name, json.get(name));
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getPath();
    }

    /**
     * Each call builds a new instance, with its own map read from the file, and ignores the mode.
     * The MMKV library instead returns one shared instance per id and supports MULTI_PROCESS_MODE.
     * Here, two handles on the same id do not see each other's later writes.
     */
    public static MMKV mmkvWithID(String mmapId, int mode, String cryptKey) {
        if (root == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(new File(root, mmapId), cryptKey);
    }

    public synchronized boolean encode(String name, String value) {
        if (value == null) values.remove(name); else values.put(name, value);
        return save();
    }

    public synchronized boolean encode(String name, boolean value) {
        values.put(name, value);
        return save();
    }

    public synchronized boolean getBoolean(String name, boolean defaultValue) {
        Object value = values.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized String getString(String name, String defaultValue) {
        Object value = values.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized boolean contains(String name) {
        return values.containsKey(name);
    }

    public synchronized void remove(String name) {
        values.remove(name);
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    public synchronized String[] allKeys() {
        return values.isEmpty() ? null : values.keySet().toArray(new String[0]);
    }

    /**
     * Each change rewrites the whole file as JSON. The library writes into a memory-mapped file
     * instead.
     */
    private boolean save() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(crypt(Cipher.ENCRYPT_MODE, new JSONObject(values).toString().getBytes(StandardCharsets.UTF_8)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private byte[] crypt(int mode, byte[] data) throws Exception {
        if (key == null) return data;
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher.doFinal(data);
    }
}
