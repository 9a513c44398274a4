package com.cyrirex.commons.cdn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the maker's CDN client module: reads a stream's bytes.
 */
public class CdnUtil {

    /**
     * All the bytes of the stream, which is closed afterwards.
     */
    public static byte[] readInputStream(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
