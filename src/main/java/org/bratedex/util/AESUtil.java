/*
 * Symmetric AES helpers: encrypt turns text into a Base64 string, and decrypt takes that Base64
 * form back to text.
 */
package org.bratedex.util;

import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.symmetric.AES;

public class AESUtil {
    /**
     * 加密，结果为Base64串
     * @param content   加密的内容
     * @param encodeRules   秘钥
     */
    public static String encrypt(String content, String encodeRules) {
        // The key string's bytes in the platform default charset form the AES key, so their count
        // must be a valid AES key length.
        AES encode = new AES(encodeRules.getBytes());
        return encode.encryptBase64(content);
    }

    /**
     * 解密Base64串
     * @param content   解密的内容
     * @param encodeRules   秘钥
     */
    public static String decrypt(String content, String encodeRules) {
        AES decode = new AES(encodeRules.getBytes());
        return  decode.decryptStr(Base64.decode(content));
    }

    /**
     * Prints the decryption of a fixed ciphertext under a fixed key.
     */
    public static void main(String[] args) {
        System.out.println(decrypt("UnuTODPw6QWv2TGPKFOjx6MUVwOaBmmNj93YXFi1Di2zjuqbJQRqPh9EH5emUFr+y2efFe/C+oaAkXDPk3ixa5VQS/GzTOMv6VrtOAAncjZ=","YOUR_AES_KEY_16B"));
    }
}
