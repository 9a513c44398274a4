/*
 * Encrypts and decrypts strings with DES under one key, reading text as UTF-8 and writing
 * ciphertext as lowercase hex; both ciphers are set up once here and reused on every call.
 */
package com.cyrirex.common.utils.codec;

import com.cyrirex.common.utils.Tf8StringUtils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加密解密，密文为十六进制字符串
 */
public class DESPlus {

	private Cipher encryptCipher;

	private Cipher decryptCipher;

	/**
	 * @param strKey 密钥，取前8个字节，不足补0
	 */
	public DESPlus(String strKey) throws Exception {
		// Arrays.copyOf cuts a longer UTF-8 key to 8 bytes or pads a shorter one with zero bytes.
		SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(Tf8StringUtils.toBytes(strKey), 8), "DES");
		encryptCipher = Cipher.getInstance("DES");
		encryptCipher.init(Cipher.ENCRYPT_MODE, key);
		decryptCipher = Cipher.getInstance("DES");
		decryptCipher.init(Cipher.DECRYPT_MODE, key);
	}

	/**
	 * 加密
	 * @param strIn 明文
	 * @return 十六进制密文
	 */
	public String encrypt(String strIn) throws Exception {
		return Hex.encodeToString(encryptCipher.doFinal(Tf8StringUtils.toBytes(strIn)));
	}

	/**
	 * 解密
	 * @param strIn 十六进制密文
	 * @return 明文
	 */
	public String decrypt(String strIn) throws Exception {
		// Decoding uses commons-codec directly because the local Hex only encodes; odd-length or
		// non-hex input fails here.
		byte[] data = org.apache.commons.codec.binary.Hex.decodeHex(strIn.toCharArray());
		return new String(decryptCipher.doFinal(data), "UTF-8");
	}
}
