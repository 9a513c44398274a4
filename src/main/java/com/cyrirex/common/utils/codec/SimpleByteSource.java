/*
 * Holds the digest of a string, computed once at construction by the inherited hash with the given
 * salt and iterations, and serves it as bytes, hex or Base64. Hex and Base64 text are cached on
 * first request. The setters only change stored fields and recompute nothing.
 */
package com.cyrirex.common.utils.codec;

import com.cyrirex.common.utils.Tf8StringUtils;

import org.apache.commons.codec.binary.Base64;

public class SimpleByteSource extends AbstractByteSource {
    private byte[] bytes;

    private String cachedHex;
    private String cachedBase64;

    private final String algorithmName;

    private String salt;

    private int iterations;


    /**
     * 按指定算法、盐值和迭代次数计算字符串的哈希
     * @param algorithmName
     * @param string
     * @param salt
     * @param iterations
     */
    public SimpleByteSource(String algorithmName, String string, String salt, int iterations) {
        // A null salt is allowed and passed to hash as null; a null algorithm or string throws.
        if (algorithmName == null || string == null) {
            throw new NullPointerException("algorithmName and string cannot be null.");
        }
        this.algorithmName = algorithmName;
        // The stored count is at least 1, so 0 or a negative value reads back as 1.
        this.iterations = Math.max(1, iterations);
        this.salt = salt;
        this.bytes = hash(Tf8StringUtils.toBytes(string), salt == null ? null : Tf8StringUtils.toBytes(salt), iterations);
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public String toHex() {
        if (cachedHex == null) {
            cachedHex = Hex.encodeToString(getBytes());
        }
        return cachedHex;
    }

    @Override
    @Deprecated
    public String toBase64() {
        if (cachedBase64 == null) {
            cachedBase64 = new String(Base64.encodeBase64(getBytes()));
        }
        return cachedBase64;
    }

    /**
     * Cached hex and Base64 text are not cleared, so set bytes before the first toHex or toBase64.
     */
    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    @Override
    public int getIterations() {
        return iterations;
    }

    public void setIterations(int iterations) {
        this.iterations = iterations;
    }

    @Override
    public String getAlgorithmName() {
        return algorithmName;
    }
    
    public static void main(String[] args) {
    	System.out.println(new SimpleByteSource("md5", "123456", "123", 2).toHex());
	}

}
