package com.cyrirex.commons.cdn;

/**
 * Stand-in for the maker's CDN client module: the file types the CDN takes, by extension.
 */
public enum FileType {
    JPG(".jpg"),
    PNG(".png"),
    GIF(".gif");

    private final String type;

    FileType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
