/*
 * Pairs a file name with a version; both fields start as null until their setters run.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model;

public class FrameUpdateModule {
    String FileName;
    Integer Version;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public Integer getVersion() {
        return Version;
    }

    public void setVersion(Integer version) {
        Version = version;
    }
}
