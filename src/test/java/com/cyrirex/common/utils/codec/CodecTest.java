/*
 * Round-trip and known-value checks for the codec helpers: Base62 ids, the key-based code/decode
 * pair, triple-DES encryption, salted iterated MD5 in hex and Base64, and the mix/unmix suffix.
 * Each test builds its own input, so the tests share no state and run in any order.
 */
package com.cyrirex.common.utils.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.MessageDigest;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;

public class CodecTest {

    @Test
    public void base62() {
        // The value 61 is expected to come out as the single digit "z", left-padded with "0" to
        // the asked width of 3.
        assertEquals("00z", Base62.toBase62(61, 3));
        assertEquals(61, Base62.fromBase62("00z"));
        assertEquals(123456789012L, Base62.fromBase62ToLong(Base62.toBase62(123456789012L, 8)));
        List<Long> ids = Base62.decodeUserIdListFromOuterCodePrefix("1A");
        assertEquals(62, ids.size());
        assertEquals(Long.valueOf(72), ids.get(0));
        // The last of the 62 ids is expected to be 61 * 3844 + 72 = 234556, so the first and last
        // ids are 61 steps of 62 * 62 apart.
        assertEquals(Long.valueOf(61 * 62 * 62 + 72), ids.get(61));
    }

    @Test
    public void desCodeAndDecode() throws Exception {
        String coded = CodeUtil.code("hello, 你好");
        assertEquals("hello, 你好", CodeUtil.decode(coded));
        // A ciphertext made with an explicit key must differ from one made with the default key.
        assertNotEquals(coded, CodeUtil.code("hello, 你好", "key"));
        assertEquals("hello", CodeUtil.decode(CodeUtil.code("hello", "key"), "key"));
    }

    @Test
    public void tripleDesEncryptAndDecrypt() {
        assertEquals("hello", EncryptUtils.desDecrypt(EncryptUtils.desEncrypt("hello")));
        String key = "0123456789abcdefghijklmn";
        assertEquals("hello", EncryptUtils.desDecrypt(EncryptUtils.desEncrypt("hello", key), key));
        // A key of only 5 characters is expected to give null instead of throwing; the working key
        // above has 24 characters.
        assertNull(EncryptUtils.desEncrypt("hello", "short"));
    }

    @Test
    public void saltedIteratedHash() throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update("salt".getBytes("UTF-8"));
        // The expected bytes are built by hand: the inner digest call adds the password after the
        // salt and hashes, which also resets the digest, and the outer call hashes that result
        // once more, giving two iterations.
        byte[] expected = md5.digest(md5.digest("123456".getBytes("UTF-8")));
        assertEquals(org.apache.commons.codec.binary.Hex.encodeHexString(expected), Md5Util.encodeHex("123456", "salt", 2));
        assertEquals(Base64.encodeBase64String(expected), new SimpleByteSource("md5", "123456", "salt", 2).toBase64());
        // With a null salt and 0 iterations, the result must equal a plain MD5 hex of the
        // password.
        assertEquals(DigestUtils.md5Hex("123456"), Md5Util.encodeHex("123456", null, 0));
    }

    @Test
    public void mixAndUnmix() {
        String mixed = MixUtils.mix("123456");
        // The mixed form must be the input unchanged, then "!", then 12 letters or digits.
        assertTrue(mixed.matches("123456![0-9A-Za-z]{12}"));
        assertEquals("123456", MixUtils.unmix(mixed));
        // Changing only the first character of the text while keeping its suffix must make unmix
        // return null, so the suffix has to match the text.
        assertNull(MixUtils.unmix("123457" + mixed.substring(6)));
        assertNull(MixUtils.unmix("123456"));
    }
}
