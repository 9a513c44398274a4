/*
 * Checks CdnImageManager wired in a Spring context, where uploads read from a temporary folder and
 * land in a store folder, and standalone for URL building. Stored files go under show/ with a
 * lowercased extension; URLs join the domain, a show/image or show/common path and a PicType
 * suffix ending in the lowercase extension.
 */
package com.cyrirex.common.cdn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import com.cyrirex.commons.cdn.service.CdnService;

public class CdnImageManagerTest {
    private static final String DOMAIN = "http://cdn.example.com";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Sets the store folder on CdnService and the domain and default temp folder on the manager as
     * bean properties; refresh must come before getBean.
     */
    private CdnImageManager wire(final File store, final File temp) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.registerBean(CdnService.class, bd -> bd.getPropertyValues().add("storeDir", store.getPath()));
        context.registerBean(CdnImageManager.class, bd -> bd.getPropertyValues()
                .add("cdnDomain", DOMAIN).add("defaultTempDir", temp.getPath()));
        context.refresh();
        return context.getBean(CdnImageManager.class);
    }

    @Test
    public void uploadsFileAndBuildsItsUrl() throws Exception {
        File store = folder.newFolder("store");
        File temp = folder.newFolder("temp");
        byte[] data = { 1, 2, 3 };
        Files.write(new File(temp, "a.JPG").toPath(), data);
        CdnImageManager manager = wire(store, temp);

        // The one-argument form reads from the default temp folder; the returned id has a
        // lowercase .jpg extension.
        String id = manager.saveImagetoCDN("a.JPG");
        assertTrue(id.endsWith(".jpg"));
        assertArrayEquals(data, Files.readAllBytes(new File(store, "show/" + id).toPath()));
        // T50 appends _50x50 and the extension after the id.
        assertEquals(DOMAIN + "/show/image/" + id + "_50x50.jpg", manager.getImageFullName(id, PicType.T50));
    }

    @Test
    public void refusedUploadsThrow() throws Exception {
        CdnImageManager manager = wire(folder.newFolder("store"), folder.getRoot());
        folder.newFile("a.bmp");
        for (String name : new String[] { "a.bmp", "missing.png" }) {
            try {
                // The AssertionError runs only when no CdnImageException is thrown: a.bmp exists
                // but its type is refused, and missing.png does not exist.
                manager.saveImagetoCDN(name, folder.getRoot().getPath() + "/");
                throw new AssertionError(name);
            } catch (CdnImageException expected) {
            }
        }
    }

    @Test
    public void buildsUrls() {
        CdnImageManager manager = new CdnImageManager();
        // The trailing slash is not doubled in the URLs below.
        manager.setCdnDomain(DOMAIN + "/");
        assertEquals(DOMAIN + "/show/image/a.png", manager.getImageFullName("a.png"));
        assertEquals(DOMAIN + "/show/image/a.png", manager.getImageFullName("a.png", null));
        // Empty or null names fall back to show/common/default.png, still taking the PicType
        // suffix.
        assertEquals(DOMAIN + "/show/common/default.png", manager.getImageFullName(""));
        assertEquals(DOMAIN + "/show/common/default.png_30x30.png", manager.getImageFullName(null, PicType.HEAD30));
        // The name keeps its case while the suffix uses the lowercased extension.
        assertEquals(DOMAIN + "/show/common/b.GIF_225x0xw.gif", manager.getCommonFullName("b.GIF", PicType.T225));
    }
}
