/*
 * Encrypts and decrypts short strings with DES under a fixed shared key, and carries the
 * ciphertext as single-line Base64 so it can be submitted as text. encode and decode are exact
 * inverses. Each call builds a fresh Cipher and key, so no cipher state is shared between calls or
 * threads.
 */
package com.bm.hongkongstore.other_utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密：第三方登录的openid（平台uid）加密后再提交到服务器。
 * 算法DES/ECB/PKCS5Padding，密钥为KEY的8个字节（UTF-8），密文为不换行的标准Base64。
 */
public class DesUtils {

    /** 与服务器约定的密钥（8个字节） **/
    public static final String KEY = "hkstore8";

    /**
     * ECB with PKCS5 padding rounds the UTF-8 length up to the next multiple of 8: a 10-byte uid
     * becomes 16 bytes of ciphertext, which is 24 Base64 characters.
     */
    private static final String ALGORITHM = "DES/ECB/PKCS5Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 加密，返回Base64字符串；明文为null时返回null
     */
    public static String encode(String data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] bytes = cipher.doFinal(data.getBytes(UTF8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any provider or padding failure is rethrown unchecked, so null comes back only for
            // null input.
            throw new IllegalStateException("DES encode failed", e);
        }
    }

    /**
     * 解密encode的结果；密文为null时返回null
     */
    public static String decode(String data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key());
            byte[] bytes = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(bytes, UTF8);
        } catch (Exception e) {
            // Malformed Base64, a different key or bad padding all end up here as
            // IllegalArgumentException.
            throw new IllegalArgumentException("DES decode failed", e);
        }
    }

    private static SecretKey key() throws Exception {
        // DESKeySpec uses the first 8 bytes of the key and throws if the key encodes to fewer than
        // 8 UTF-8 bytes.
        DESKeySpec spec = new DESKeySpec(KEY.getBytes(UTF8));
        return SecretKeyFactory.getInstance("DES").generateSecret(spec);
    }
}
