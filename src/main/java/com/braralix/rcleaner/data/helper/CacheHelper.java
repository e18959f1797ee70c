/*
 * Frees storage by clearing the cache of other installed apps. On API 30 and newer,
 * runClearingCache runs on a background thread and makes six small allocation requests to
 * StorageManager, one second apart, so the system can trim cached app data itself. On older
 * versions it calls findAndDelete instead. findAndDelete has fetchCache gather, for each installed
 * app that passes filterApp, the cache, code cache and external cache directories that hold more
 * than zero bytes. It then deletes each gathered path through FileUtil.deleteWithRuntime.
 */
package com.braralix.rcleaner.data.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.storage.StorageManager;

import com.braralix.rcleaner.data.model.CacheModel;
import com.braralix.rcleaner.data.model.StorageModel;
import com.braralix.rcleaner.data.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CacheHelper {

    /**
     * Matched as a substring anywhere in the package name, so filterApp excludes both
     * "com.android.chrome" and "org.com.android.x".
     */
    private static final String PATTERN_ANDROID_PACKAGE = "com.android.";
    private Context context;

    public CacheHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns at once and does all its work on a new thread, so the caller gets neither a result
     * nor a signal when the work ends.
     */
    public void runClearingCache() {
        new Thread(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                StorageManager mStorageManager = context.getSystemService(StorageManager.class);
                try {
                    // Free space across all volumes before any request, the baseline that each
                    // later measurement is compared with.
                    StorageModel startData = StorageHelper.getTotalSpaceForAllStorages(context);
                    mStorageManager.getAllocatableBytes(StorageManager.UUID_DEFAULT);
                    for (int i = 0; i < 6; i++) {
                        // Request an allocation so the system trims cached data of apps if needed
                        mStorageManager.allocateBytes(
                                StorageManager.UUID_DEFAULT, 1000);

                        StorageModel endData = StorageHelper.getTotalSpaceForAllStorages(context);
                        long diffSize = endData.getFreeSpace() - startData.getFreeSpace();

                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    // Any failure, such as an IOException from allocateBytes or an interrupted
                    // sleep, ends the remaining rounds and is only printed.
                    e.printStackTrace();
                }
            } else
                findAndDelete(context);
        }).start();
    }

    /**
     * Runs on the calling thread when called directly. The delete result for each path is ignored,
     * so a path that survives is not reported.
     */
    public static void findAndDelete(Context context) {
        CacheModel cacheModel = fetchCache(context);
        List<String> paths = cacheModel.getFilePaths();
        for (String path : paths) {
            FileUtil.deleteWithRuntime(path);
        }
    }

    /**
     * Gathers without deleting. size is the sum over the kept apps, and paths lists only
     * directories with content. With no qualifying app, both stay empty.
     */
    public static CacheModel fetchCache(Context context) {
        CacheModel cacheModel = new CacheModel();
        PackageManager packageManager = context.getPackageManager();
        // Получаем список установленных приложений
        List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo app : installedApps) {
            if (!filterApp(app, context.getPackageName()))
                continue;

            List<File> cacheFiles = getCacheDirectories(context, app.packageName);
            CacheModel model = findAllCache(cacheFiles);
            cacheModel.addDataFromModel(model);
        }
        return cacheModel;
    }

    /**
     * All three lookups finish before any add. The list is therefore empty when
     * createPackageContext or a lookup throws, and otherwise has exactly three entries. Any entry
     * may be null, for example from getExternalCacheDir when there is no external storage.
     */
    private static List<File> getCacheDirectories(Context context, String packageName) {
        List<File> cacheDirs = new ArrayList<>();

        try {
            // Получаем контекст для другого приложения
            Context otherAppContext = context
                    .createPackageContext(
                            packageName, 0);
            // Получаем каталоги кэша для другого приложения
            File cacheDir = otherAppContext.getCacheDir();
            File codeCacheDir = otherAppContext.getCodeCacheDir();
            File externalCacheDir = otherAppContext.getExternalCacheDir();

            cacheDirs.add(cacheDir);
            cacheDirs.add(codeCacheDir);
            cacheDirs.add(externalCacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheDirs;
    }

    /**
     * Only non-null entries whose contents add up to more than zero bytes are counted. Those
     * sizes are summed into size.
     */
    private static CacheModel findAllCache(List<File> files) {
        CacheModel cacheModel = new CacheModel();
        for (File file : files) {
            long size = file != null ? sizeOf(file) : 0;
            // Example: a cache directory holding files of 10 and 20 bytes adds 30 to size and adds
            // its path; an empty directory adds nothing.
            if (size > 0) {
                cacheModel.addSize(size);
                cacheModel.addPath(file.getAbsolutePath());
            }
        }
        return cacheModel;
    }

    /**
     * A directory's size is the sum of the files below it; a file's is its length.
     */
    private static long sizeOf(File file) {
        // listFiles returns null for a plain file and also for a directory that cannot be read, so
        // such a directory counts as its own length; a missing path counts as 0.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }


    /**
     * True only for an app without FLAG_SYSTEM, other than selfPackageName, whose name does not
     * contain PATTERN_ANDROID_PACKAGE; every failed check falls through to false.
     */
    private static boolean filterApp(ApplicationInfo packageInfo, String selfPackageName) {
        // Игнорируем системные приложения
        if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            // Исключаем само приложение
            if (!Objects.equals(packageInfo.packageName, selfPackageName)) {
                if (!packageInfo.packageName.contains(PATTERN_ANDROID_PACKAGE)) {
                    return true;
                }
            }
        }
        return false;
    }
}
