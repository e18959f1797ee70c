/*
 * Accumulates a byte count and a list of paths, and can merge other models so results from many
 * sources fold into one total.
 */
package com.braralix.rcleaner.data.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheModel {
    private long size;
    private List<String> filePaths;

    public CacheModel() {
        this(0);
    }

    public CacheModel(long size) {
        this.size = size;
        this.filePaths = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, so later adds change the caller's list too.
     */
    public CacheModel(long size, List<String> filePaths) {
        this.size = size;
        this.filePaths = filePaths;
    }

    /**
     * Adds only files that exist and leaves size unchanged.
     */
    public void addFilesAsPaths(List<File> files) {
        for (File file : files) {
            if (file.exists()) {
                this.filePaths.add(file.getAbsolutePath());
            }
        }
    }


    public void addFilesAsPaths(File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file.exists()) {
                    this.filePaths.add(file.getAbsolutePath());
                }
            }
        }
    }


    public long getSize() {
        return size;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getFilePaths() {
        return filePaths;
    }


    public void addPaths(List<String> paths) {
        this.filePaths.addAll(paths);
    }

    public void addPath(String path) {
        this.filePaths.add(path);
    }

    public void addSize(long size) {
        this.size = this.size + size;
    }

    /**
     * Duplicates are kept: merging the same model twice doubles its size and repeats its paths.
     */
    public void addDataFromModel(CacheModel model) {
        this.addSize(model.size);
        this.addPaths(model.filePaths);
    }
}
