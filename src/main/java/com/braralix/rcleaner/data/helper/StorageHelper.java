/*
 * Measures free and total bytes on each storage volume and sums them. getStorageVolumesAccessState
 * makes one StorageModel per volume. It reads the primary volume from StorageStatsManager and any
 * other volume from the free and total space of its root directory, which getPath supplies only on
 * API 30 and newer. getTotalSpaceForAllStorages adds those up, and used space is always total
 * minus free.
 */
package com.braralix.rcleaner.data.helper;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.braralix.rcleaner.data.model.StorageModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StorageHelper {

    /**
     * Example: a primary volume of 64 GB with 20 GB free and a card of 32 GB with 10 GB free give
     * 30 GB free, 96 GB total and 66 GB used.
     */
    public static StorageModel getTotalSpaceForAllStorages(Context context) {
        long freeSpaceSize = 0;
        long totalSpaceSize = 0;

        List<StorageModel> volumes = getStorageVolumesAccessState(context);
        for (StorageModel model : volumes) {
            freeSpaceSize += model.getFreeSpace();
            totalSpaceSize += model.getTotalSpace();
        }
        return new StorageModel(freeSpaceSize, totalSpaceSize, totalSpaceSize - freeSpaceSize);
    }

    /**
     * A volume that is neither primary nor has a path is still listed, with zeros, so the list has
     * one entry per StorageVolume.
     */
    public static List<StorageModel> getStorageVolumesAccessState(Context context) {
        List<StorageModel> volMaps = new ArrayList<>();
        StorageManager storageManager = context.getSystemService(StorageManager.class);
        List<StorageVolume> volumes = storageManager.getStorageVolumes();

        StorageStatsManager storageStatsManager = context.getSystemService(StorageStatsManager.class);
        for (StorageVolume volume : volumes) {
            long freeSpaceSize = 0;
            long totalSpaceSize = 0;
            String filesDirectory = getPath(volume);

            if (volume.isPrimary()) {
                // Internal storage
                try {
                    totalSpaceSize = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT);
                    freeSpaceSize = storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT);
                } catch (IOException e) {
                    // If getTotalBytes succeeded before the failure, free stays 0 and the volume
                    // reports all its space as used.
                    e.printStackTrace();
                }
            } else if (filesDirectory != null) {
                // External SD Card
                File file = new File(filesDirectory);
                freeSpaceSize = file.getFreeSpace();
                totalSpaceSize = file.getTotalSpace();
            }
            volMaps.add(new StorageModel(freeSpaceSize, totalSpaceSize, totalSpaceSize - freeSpaceSize));
        }
        return volMaps;
    }

    private static String getPath(StorageVolume volume) {
        // Root directory of the volume, only available from API 30
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && volume.getDirectory() != null) {
            return volume.getDirectory().getAbsolutePath();
        }
        return null;
    }
}
