// Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector), whose served versions do
// not match the calls: the members the app calls.
package com.luck.picture.lib.entity;

import java.io.File;
import java.io.Serializable;

/** A picked image: the file itself, not compressed, cut or copied. */
public class LocalMedia implements Serializable {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() { return path; }
    public String getRealPath() { return path; }
    public String getOriginalPath() { return path; }
    /**
     * These give null or false here because nothing is compressed, cut or copied; PictureSelector
     * fills them when it does.
     */
    public String getCompressPath() { return null; }
    public String getCutPath() { return null; }
    public String getAndroidQToPath() { return null; }
    public String getFileName() { return new File(path).getName(); }
    public boolean isCompressed() { return false; }
    public boolean isCut() { return false; }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalMedia && ((LocalMedia) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
