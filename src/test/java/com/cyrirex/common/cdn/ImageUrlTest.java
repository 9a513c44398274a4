/*
 * Pins the string rewriting of ImageCompressUtil, TaobaoCdnImageUtil.tbcdn2alicdn and the PicType
 * code lookup on fixed URLs.
 */
package com.cyrirex.common.cdn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ImageUrlTest {
    private static final String URL = "https://img.alicdn.com/imgextra/i4/1/a.jpg";

    @Test
    public void compressesWithAndWithoutSize() {
        // true appends the size, q80s110 and .jpg; a compress type such as Q_30x50 supplies its
        // own q30s50.
        assertEquals(URL + "_250x250q80s110.jpg", ImageCompressUtil.compressImage(URL, ImageSizeType.SIZE_250x250, true));
        assertEquals(URL + "_250x250q30s50.jpg", ImageCompressUtil.compressImage(URL, ImageSizeType.SIZE_250x250, ImageCompressType.Q_30x50));
        // false keeps the size and .jpg, then adds _.webp.
        assertEquals(URL + "_250x250.jpg_.webp", ImageCompressUtil.compressImage(URL, ImageSizeType.SIZE_250x250, false));
        // A size with no quality choice leaves the URL unchanged, while the quality choice alone
        // is enough to rewrite it.
        assertEquals(URL, ImageCompressUtil.compressImage(URL, ImageSizeType.SIZE_250x250));
        assertEquals(URL + "_q80s110.jpg", ImageCompressUtil.compressImage(URL, true));
        assertEquals(URL + "_.webp", ImageCompressUtil.compressImage(URL, false));
    }

    @Test
    public void leavesUrlsThatNeedNoCompression() {
        String compressed = URL + "_250x250q80s110.jpg";
        // URLs already compressed, GIF images and other hosts pass through unchanged; null stays
        // null.
        assertEquals(compressed, ImageCompressUtil.compressImage(compressed, true));
        assertEquals("https://img.alicdn.com/a.gif", ImageCompressUtil.compressImage("https://img.alicdn.com/a.gif", true));
        assertEquals("https://other.com/a.jpg", ImageCompressUtil.compressImage("https://other.com/a.jpg", true));
        assertNull(ImageCompressUtil.compressImage(null, true));
    }

    @Test
    public void movesTaobaoCdnUrlsToNewHost() {
        // http URLs on the old hosts move to https on the new host with the path kept; an https
        // old-host URL or another host is left as it is.
        assertEquals("https://img.alicdn.com/bao/a.jpg", TaobaoCdnImageUtil.tbcdn2alicdn("http://img01.taobaocdn.com/bao/a.jpg"));
        assertEquals("https://img.alicdn.com/b.jpg", TaobaoCdnImageUtil.tbcdn2alicdn("http://img2.tbcdn.cn/b.jpg"));
        assertEquals("https://x.taobaocdn.com/c.jpg", TaobaoCdnImageUtil.tbcdn2alicdn("https://x.taobaocdn.com/c.jpg"));
        assertEquals("http://other.com/d.jpg", TaobaoCdnImageUtil.tbcdn2alicdn("http://other.com/d.jpg"));
    }

    @Test
    public void findsPicTypeByCodeId() {
        assertEquals(PicType.T50, PicType.getPicTypebyCodeId(3));
        // A code with no PicType gives null.
        assertNull(PicType.getPicTypebyCodeId(101));
    }
}
