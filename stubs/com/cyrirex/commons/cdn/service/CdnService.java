package com.cyrirex.commons.cdn.service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.codec.digest.DigestUtils;

import com.cyrirex.commons.cdn.FileType;

/**
 * Stand-in for the CDN server: stores the bytes in a local folder, under dir, and returns the
 * file's id, the bytes' MD5 hex plus the extension.
 */
public class CdnService {
    private String storeDir;

    public void setStoreDir(String storeDir) {
        this.storeDir = storeDir;
    }

    public String saveFile(byte[] data, String dir, FileType fileType) throws IOException {
        String id = DigestUtils.md5Hex(data) + fileType.getType();
        File folder = new File(storeDir, dir);
        folder.mkdirs();
        OutputStream out = new FileOutputStream(new File(folder, id));
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return id;
    }
}
