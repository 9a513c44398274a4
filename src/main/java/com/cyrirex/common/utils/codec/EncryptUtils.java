/*
 * Triple DES encryption of strings to Base64 text and back, with COMMON_KEY as the default key.
 * Cipher failures are caught and return null: encryption logs the exception, and decryption prints
 * its stack trace.
 */
package com.cyrirex.common.utils.codec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.cyrirex.common.utils.Tf8StringUtils;

public class EncryptUtils {
	private static Log log = LogFactory.getLog(EncryptUtils.class);
	
	private static String COMMON_KEY = "CHANGE_ME_24_BYTE_KEY_00";
	
	/**
	 * 加密
	 * @param src
	 * @return
	 */
	public final static String desEncrypt(String src) { 
		return desEncrypt(src, COMMON_KEY);
	} 

	/**
	 * 加密
	 * @param src
	 * @param key
	 * @return
	 */
	public final static String desEncrypt(String src, String key) { 
		// The key's bytes in the platform charset form the DESede key, and Cipher.init rejects a
		// length DESede does not accept.
		SecretKey seckey = new SecretKeySpec(key.getBytes(),"DESede");
		Cipher c1;
		try {
			// With no mode or padding named, the provider's DESede defaults apply, whereas
			// desDecrypt names ECB with PKCS5Padding.
			c1 = Cipher.getInstance("DESede");
			c1.init(Cipher.ENCRYPT_MODE, seckey);
			return new String(org.apache.commons.codec.binary.Base64.encodeBase64(c1.doFinal(Tf8StringUtils.toBytes(src))));
		} catch (Exception e) {
			log.error("desEncrypt", e);
		} 
		return null;
	}
	
	/**
	 * 使用 3DES 算法解密  
	 * @param content
	 * @return
	 */
    public static String desDecrypt(String content){
    	return desDecrypt(content, COMMON_KEY);
    }
	/**
	 * 使用 3DES 算法解密  
	 * @param content
	 * @return
	 */
    public static String desDecrypt(String content, String key){
    	try {
    		SecretKey securekey = new SecretKeySpec(key.getBytes(),"DESede");
			Cipher c1 = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c1.init(Cipher.DECRYPT_MODE, securekey);
            // Decodes Base64 from UTF-8 bytes and reads the plaintext as UTF-8; a null content
            // fails inside the try and yields null.
            byte[] data = org.apache.commons.codec.binary.Base64.decodeBase64(content.getBytes("UTF-8"));
            byte[] raw = c1.doFinal(data);
            return new String(raw,"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
}
