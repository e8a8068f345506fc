/*
 * AES helpers reached through a lazily created shared instance. encrypt(byte[]) and decrypt derive
 * a 128-bit PBKDF2 key (HMAC-SHA1, 1000 rounds) from the keyStr and Salt fields, and they rebuild
 * an AES/CBC/PKCS7Padding cipher from the BouncyCastle provider through init. Both use the hex iv
 * field. encrypt returns Base64 that is then URL-encoded, while decrypt expects plain Base64, so
 * encrypt's output must be URL-decoded first. The static encrypt(char[]) derives its own key and
 * uses AES/CBC/PKCS5Padding. getUrl is separate and picks a video path from a JSON list.
 */
package com.dorritro.ictxuetang.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class EncryptUtil {

    public EncryptUtil() {
    }

    private static EncryptUtil encryptUtil;
    /**
     * Overwritten by each call to the static encrypt and not read anywhere else in this class.
     */
    private static SecretKey secretKey;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static EncryptUtil getInstance() {
        if (encryptUtil == null) {
            encryptUtil = new EncryptUtil();
        }
        return encryptUtil;
    }

    final String KEY_ALGORITHM = "AES";
    final String algorithmStr = "AES/CBC/PKCS7Padding";//默认的加密算法
    /**
     * cipher and key are replaced on every encrypt and decrypt, so one instance should not serve
     * overlapping calls from several threads.
     */
    private Cipher cipher;
    private Key key;

    final String Salt = "SECRET_PLACEHOLDER";//请修改为自己的密钥
    final String keyStr = "SECRET_PLACEHOLDER";//请修改为自己的密钥
    boolean isInited = false;
    final String iv = "e0618e3138ff4c079594b49aac107dd4";


    public void init(byte[] keyBytes) {


        // The key is padded with zero bytes up to the next multiple of 16, so 20 bytes become 32.
        // The 16-byte PBKDF2 output used here passes through unchanged.
        if (keyBytes.length % 16 != 0) {
            int groups = keyBytes.length / 16 + (keyBytes.length % 16 != 0 ? 1 : 0);
            byte[] temp = new byte[groups * 16];
            Arrays.fill(temp, (byte) 0);
            System.arraycopy(keyBytes, 0, temp, 0, keyBytes.length);
            keyBytes = temp;
        }
        /** 注册BouncyCastle的BC实现 **/
        Security.addProvider(new BouncyCastleProvider());
        /** 转化成JAVA的密钥格式 **/
        key = new SecretKeySpec(keyBytes, KEY_ALGORITHM);
        /** 实例化加密类，参数为加密算法的名称 **/
        try {
            // Lookup errors are only printed, and cipher then keeps its previous value.
            cipher = Cipher.getInstance(algorithmStr, "BC");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }


    }


    /**
     * 加密函数
     */
    public String encrypt(byte[] content) throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
        byte[] keyBytes = generateStorngPasswordHash(keyStr);
        init(keyBytes);
        byte[] encryptedText = null;
        System.out.println("IV：" + new String(iv));
        try {
            // The IV bytes come from fromHex. If this step or doFinal fails, encryptedText stays
            // null.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(fromHex(iv)));
            encryptedText = cipher.doFinal(content);

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("encryptedText：" + new String(encryptedText));

        // The Base64 has no line breaks, and Uri.encode escapes characters such as "+", "/" and
        // "=" so they survive in a URL.
        return Uri.encode(Base64.encodeToString(encryptedText, Base64.NO_WRAP));

    }

    /**
     * 密码
     */
    public static String encrypt(char[] password) throws Exception {
        // The key is a 128-bit PBKDF2 key made from a fixed password and salt with 1000
        // iterations.
        byte[] salt = "SECRET_PLACEHOLDER".getBytes("utf-8");
        KeySpec spec = new PBEKeySpec("SECRET_PLACEHOLDER".toCharArray(), salt, 1000, 128);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        secretKey = factory.generateSecret(spec);
        SecretKeySpec sessionKey = new SecretKeySpec(secretKey.getEncoded(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, sessionKey, new IvParameterSpec(from2Hex("e0618e3138ff4c079594b49aac107dd4")));
        cipher.getParameters();
        // The password characters are encoded as UTF-8 before encryption. Unlike the instance
        // encrypt, the Base64 result is not URL-encoded.
        byte[] encryptedData = cipher.doFinal((String.valueOf(password).getBytes("utf-8")));
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
    }


    /*解密函数*/
    public byte[] decrypt(String encryptedText) throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
        // The input must be plain Base64 with no URL encoding.
        byte[] encryptedText2 = Base64.decode(encryptedText, Base64.NO_WRAP);
        byte[] keyBytes = generateStorngPasswordHash(keyStr);
        init(keyBytes);
        byte[] decryptedText = null;
        System.out.println("IV：" + new String(iv));
        try {
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(fromHex(iv)));
            decryptedText = cipher.doFinal(encryptedText2);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is null when decryption fails, for example with a wrong key or broken
        // padding.
        return decryptedText;

    }

    private byte[] generateStorngPasswordHash(String password) throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
        // A 128-bit length gives a 16-byte key, so the cipher runs AES-128.
        KeySpec spec = new PBEKeySpec(password.toCharArray(), Salt.getBytes("utf-8"), 1000, 128);
        SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        byte[] bytes = f.generateSecret(spec).getEncoded();
        return bytes;
    }

    /*

    * 16进制转字节数组

    * */

    public byte[] fromHex(String hex) {

        // Each pair of hex digits becomes one byte, so "0aff" gives {10, -1}. An odd trailing
        // digit is ignored, and a non-hex digit throws NumberFormatException.
        byte[] binary = new byte[hex.length() / 2];

        for (int i = 0; i < binary.length; i++) {
            binary[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);

        }
        return binary;

    }
    /**
     * A static copy of fromHex so that the static encrypt can use it without an instance.
     */
    public static byte[] from2Hex(String hex) {

        byte[] binary = new byte[hex.length() / 2];

        for (int i = 0; i < binary.length; i++) {
            binary[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);

        }
        return binary;

    }


    /**
     * 获取视频播放 路径
     * <p>
     * 传入的JSON数组格式
     * [
     * {
     * "Quality": "High",
     * "Path": "http://video.example/CA5435683382600001.mp4"
     * },
     * {
     * "Quality": "Middle",
     * "Path": "http://video.example/CA5435683382600002.mp4"
     * }
     * ]
     * <p>
     * 优先返回Middle(中等质量)，没有时返回High(高质量)，都没有时返回空字符串
     */
    public String getUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Gson gson = new Gson();
            // Gson turns each JSON object in the array into a LinkedTreeMap from key to value.
            List<LinkedTreeMap> list = gson.fromJson(url, List.class);
            // The first pass returns the first "Middle" path. Only if there is none does the
            // second pass look for "High". Empty input or no match returns "".
            for (LinkedTreeMap source : list) {
                if ("Middle".equals(source.get("Quality"))) {
                    return (String) source.get("Path");
                }
            }
            for (LinkedTreeMap source : list) {
                if ("High".equals(source.get("Quality"))) {
                    return (String) source.get("Path");
                }
            }

        }
        return "";
    }
}
