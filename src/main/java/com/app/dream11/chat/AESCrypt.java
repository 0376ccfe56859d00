package com.app.dream11.chat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import o.ArrayRes;

/**
 * AES-CBC under a key made from the given secret (SHA-256). The IV comes from the same digest, so a
 * text always encrypts to the same Base64 string and encrypted keys can be looked up.
 */
public final class AESCrypt implements ArrayRes {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public AESCrypt(String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
            iv = new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String encrypt(String payload) {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, payload.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public String decrypt(String encryptedData) {
        return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(encryptedData)), StandardCharsets.UTF_8);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    private byte[] run(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, iv);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
