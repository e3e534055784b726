/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 * MD5Encode turns the text into bytes in the given charset, digests them, and passes the digest to
 * byteArrayToHexString.
 */
package com.bm.hongkongstore.wxapi;

import java.security.MessageDigest;

/**
 * MD5摘要：密码、验证码提交到服务器前先做MD5，结果为32位小写十六进制字符串
 */
public class MD5Util {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * @param origin      原文；null时返回null
     * @param charsetname 原文的编码，null时使用平台默认编码（Android上为UTF-8）
     */
    public static String MD5Encode(String origin, String charsetname) {
        if (origin == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // An empty charset name is treated like null, and the platform default encoding is
            // used.
            byte[] bytes = (charsetname == null || "".equals(charsetname))
                    ? origin.getBytes() : origin.getBytes(charsetname);
            return byteArrayToHexString(md.digest(bytes));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String byteArrayToHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            // Writes the high nibble first. The & 0x0f drops the sign bits the shift copies in;
            // for example, byte -89 (0xA7) gives 'a' then '7'.
            sb.append(HEX_DIGITS[(x >> 4) & 0x0f]);
            sb.append(HEX_DIGITS[x & 0x0f]);
        }
        return sb.toString();
    }
}
