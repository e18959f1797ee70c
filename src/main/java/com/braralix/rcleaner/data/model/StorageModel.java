/*
 * Holds an immutable snapshot of free, total and used bytes, with getters that render each value
 * through Formatter.formatFileSize for the given context.
 */
package com.braralix.rcleaner.data.model;

import android.content.Context;
import android.text.format.Formatter;

public class StorageModel {
    private final long freeSpace;
    private final long totalSpace;
    private final long usageSpace;

    /**
     * usageSpace is stored as passed and not checked against the other two values; StorageHelper
     * passes total minus free.
     */
    public StorageModel(long freeSpace, long totalSpace, long usageSpace) {
        this.freeSpace = freeSpace;
        this.totalSpace = totalSpace;
        this.usageSpace = usageSpace;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public String getFreeSpaceStr(Context context) {
        return Formatter.formatFileSize(context, freeSpace);
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public String getTotalSpaceStr(Context context) {
        return Formatter.formatFileSize(context, totalSpace);
    }

    public long getUsageSpace() {
        return usageSpace;
    }

    public String getUsageSpaceStr(Context context) {
        return Formatter.formatFileSize(context, usageSpace);
    }
}
