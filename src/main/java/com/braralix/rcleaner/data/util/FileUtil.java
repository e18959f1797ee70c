/*
 * Deletes files either directly on the filesystem or through MediaStore content URIs, and helps
 * classify and address files. Filesystem paths use File.delete, a depth-first recursive delete, or
 * an rm fallback. For content URIs, a refused delete becomes a system consent request, built from
 * MediaStore or from a RecoverableSecurityException. That request is launched through the caller's
 * ActivityResultLauncher, whose callback receives the user's answer.
 */
package com.braralix.rcleaner.data.util;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FileUtil {

    private static final String EXTERNAL_STORAGE = "external";
    private static final String DOT = ".";
    private static final String APK_EXTENSION = ".apk";

    /**
     * Returns the part from the last dot on, dot included: "a.b.apk" gives ".apk", and a name
     * without a dot, such as "README", is returned whole.
     */
    public static String getExtension(String filename) {
        int startIndex = filename.lastIndexOf(DOT);

        if (startIndex == -1) {
            startIndex = 0;
        }
        return filename.substring(startIndex);
    }

    /**
     * The comparison is case-sensitive, so "App.APK" does not match.
     */
    public static boolean checkApkType(File file) {
        return FileUtil.getExtension(file.getName()).equals(APK_EXTENSION);
    }

    /**
     * True when the file is gone afterwards, including when it never existed; false for a null
     * path or a failed delete.
     */
    public static boolean deleteByFile(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            return !file.exists();
        }
        return false;
    }

    /**
     * Deletes children depth-first and stops at the first failure, leaving whatever was already
     * deleted. A null or missing file gives false. A directory that cannot be listed makes
     * requireNonNull throw NullPointerException.
     */
    public static boolean deleteDirRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < Objects.requireNonNull(children).length; i++) {
                boolean success = deleteDirRecursive(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else return false;
    }

    /**
     * Deletes the file, falling back to "rm -r" when a plain delete fails.
     *
     * @param directory path to delete
     */
    public static boolean deleteWithRuntime(String directory) {
        File file = new File(directory);
        if (file.delete()) {
            return true;
        }
        // Reached when a plain delete fails, for example on a non-empty directory. rm runs only if
        // the path still exists, and is waited for before the result is read; destroy then
        // releases its streams.
        if (file.exists()) {
            try {
                Process process = Runtime.getRuntime().exec(new String[]{"rm", "-r", directory});
                process.waitFor();
                process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result is whether the path is gone, whatever rm reported, so a path missing from the
        // start also yields true.
        return !file.exists();
    }

    /**
     * Asks the user once, through MediaStore.createDeleteRequest (API 30 and newer), to approve
     * deleting all the URIs; nothing is launched if no PendingIntent comes back.
     */
    public static void deleteWithRequestAccess(Context context, ActivityResultLauncher<IntentSenderRequest> resultLauncher, List<Uri> uris) {
        PendingIntent editPendingIntent =
                MediaStore.createDeleteRequest(context.getContentResolver(), uris);

        if (editPendingIntent != null) {
            IntentSender sender = editPendingIntent.getIntentSender();
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(sender).build();
            resultLauncher.launch(intentSenderRequest);
        }

    }

    /**
     * Deletes directly with no consent step, so it depends on the app already being allowed;
     * failures are only printed and nothing is returned.
     */
    public static void deleteForFullAccess(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            contentResolver.delete(uri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only SecurityException is caught. On API 30 and newer, consent comes from
     * createDeleteRequest; on API 29, only from a RecoverableSecurityException. On older versions,
     * or on 29 with a plain SecurityException, nothing is launched.
     */
    public static void delete(Context context, ActivityResultLauncher<IntentSenderRequest> resultLauncher, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            contentResolver.delete(uri, null, null);
        } catch (SecurityException e) {
            e.printStackTrace();

            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                List<Uri> collection = new ArrayList<>();
                collection.add(uri);
                pendingIntent = MediaStore.createDeleteRequest(contentResolver, collection);

            }

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                RecoverableSecurityException exception = (RecoverableSecurityException) e;
                pendingIntent = exception.getUserAction().getActionIntent();

            }

            if (pendingIntent != null) {
                IntentSender sender = pendingIntent.getIntentSender();
                IntentSenderRequest request = new IntentSenderRequest.Builder(sender).build();
                resultLauncher.launch(request);
            }

        }
    }

    // 1 - images, 2 - audio, 3 - video, anything else - files
    public static Uri getUriByType(long id, int type) {
        Uri uri;
        switch(type) {
            case 1:
                uri = MediaStore.Images.Media.getContentUri(EXTERNAL_STORAGE);
                break;
            case 2:
                uri = MediaStore.Audio.Media.getContentUri(EXTERNAL_STORAGE);
                break;
            case 3:
                uri = MediaStore.Video.Media.getContentUri(EXTERNAL_STORAGE);
                break;
            default:
                uri = MediaStore.Files.getContentUri(EXTERNAL_STORAGE);
        }
        // Example: id 42 with type 1 gives the external images collection URI with /42 appended.
        return ContentUris.withAppendedId(uri, id);
    }
}
