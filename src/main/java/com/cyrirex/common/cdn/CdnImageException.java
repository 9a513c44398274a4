/*
 * Unchecked exception that CdnImageManager throws for an unsupported file type and to wrap any
 * failure while reading or uploading a file.
 */
package com.cyrirex.common.cdn;

/**
 * CDN图片上传异常
 */
public class CdnImageException extends RuntimeException {

    private static final long serialVersionUID = -640196959140238229L;

    public CdnImageException() {
        super();
    }

    public CdnImageException(String msg) {
        super(msg);
    }

    public CdnImageException(Exception e) {
        super(e);
    }

}
