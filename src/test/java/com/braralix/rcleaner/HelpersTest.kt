/*
 * Tests the data helpers against Robolectric's shadow package manager, its storage services and a
 * scripted content provider. Packages are installed with a temporary data directory and a 10-byte
 * cache file, so CacheHelper has something to find. Storage volumes and StorageStatsManager
 * figures are supplied by hand. FileUtil's rules are checked on real temporary files, including a
 * dangling symbolic link. The last two tests check that refused media deletes become user
 * requests, and that cache clearing returns without blocking the caller.
 */
package com.braralix.rcleaner

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.app.PendingIntent
import android.app.usage.StorageStatsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import android.net.Uri
import android.os.UserHandle
import android.os.storage.StorageManager
import com.braralix.rcleaner.data.helper.CacheHelper
import com.braralix.rcleaner.data.helper.StorageHelper
import com.braralix.rcleaner.data.util.FileUtil
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private fun install(packageName: String, flags: Int = 0) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                this.flags = flags
                // A real temporary directory backs each package's data, so the cache directory
                // made below exists on disk.
                dataDir = Files.createTempDirectory(packageName).toString()
            }
        })
        // Ten bytes per package; the size assertion counts only these bytes.
        File(app.createPackageContext(packageName, 0).cacheDir.apply { mkdirs() }, "cached").writeText("0123456789")
    }

    @Test
    fun cacheOfOtherUserAppsIsFoundAndDeleted() {
        install("org.example.game")
        // A system app and com.android.chrome also get cache files, yet the assertions expect only
        // org.example.game's 10 bytes to be reported.
        install("org.example.system", ApplicationInfo.FLAG_SYSTEM)
        install("com.android.chrome")
        val cache = CacheHelper.fetchCache(app)
        assertTrue(cache.filePaths.isNotEmpty())
        // The files' bytes are counted, not the directories' own lengths.
        assertEquals(10L, cache.size)
        assertTrue(cache.filePaths.all { "org.example.game" in it })

        CacheHelper.findAndDelete(app)
        // Polled instead of checked once right after the call, so deletion may finish later than
        // findAndDelete returns.
        waitUntil { cache.filePaths.none { File(it).exists() } }
    }

    @Test
    fun storageIsSummedOverTheVolumes() {
        val card = Files.createTempDirectory("card").toFile()
        val storageManager = shadowOf(app.getSystemService(StorageManager::class.java))
        storageManager.addStorageVolume(StorageVolumeBuilder("internal", app.filesDir, "Internal", UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(true).build())
        storageManager.addStorageVolume(StorageVolumeBuilder("card", card, "Card", UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(false).build())
        shadowOf(app.getSystemService(StorageStatsManager::class.java))
            .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 10_000, 64_000)

        // The primary volume's total comes from StorageStatsManager (64 000) and the card adds its
        // directory's File.totalSpace; used space is total minus free.
        val storage = StorageHelper.getTotalSpaceForAllStorages(app)
        assertEquals(64_000 + card.totalSpace, storage.totalSpace)
        assertEquals(storage.totalSpace - storage.freeSpace, storage.usageSpace)
    }

    @Test
    fun fileRules() {
        // The extension is taken from the last dot with the dot kept; a name with no dot comes
        // back whole.
        assertEquals(".gz", FileUtil.getExtension("a.tar.gz"))
        assertEquals("apk", FileUtil.getExtension("apk"))
        assertTrue(FileUtil.checkApkType(File("game.apk")))
        assertFalse(FileUtil.checkApkType(File("game.APK")))
        // Type 1 gives the external images collection and 9 the external files collection, each
        // with the id appended.
        assertEquals(Uri.parse("content://media/external/images/media/5"), FileUtil.getUriByType(5, 1))
        assertEquals(Uri.parse("content://media/external/file/5"), FileUtil.getUriByType(5, 9))

        val dir = Files.createTempDirectory("files").toFile()
        val file = File(dir, "a.apk").apply { writeText("x") }
        assertTrue(FileUtil.deleteByFile(file.path))
        assertFalse(file.exists())
        // Deleting a path that no longer exists still reports true, while a null path reports
        // false.
        assertTrue(FileUtil.deleteByFile(file.path))
        assertFalse(FileUtil.deleteByFile(null))

        File(dir, "nested/deeper").mkdirs()
        File(dir, "nested/deeper/b.txt").writeText("x")
        assertTrue(FileUtil.deleteDirRecursive(File(dir, "nested")))
        assertFalse(File(dir, "nested").exists())

        // A dangling link is neither file nor directory, so deleting it fails and stops the walk.
        Files.createSymbolicLink(File(dir, "link").toPath(), File(dir, "gone").toPath())
        assertFalse(FileUtil.deleteDirRecursive(dir))
        assertTrue(dir.exists())

        File(dir, "full").mkdirs()
        // Two thousand entries give deleteWithRuntime a large directory that it must remove in a
        // single call.
        repeat(2000) { File(dir, "full/c$it.txt").writeText("x") }
        assertTrue(FileUtil.deleteWithRuntime(File(dir, "full").path))
        assertFalse(File(dir, "full").exists())
    }

    /** A media store that refuses direct deletes and answers delete requests with an intent. */
    class GuardedMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Throwing SecurityException on a direct delete is the refusal that the delete helpers
         * must turn into a request to the user.
         */
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
            throw SecurityException("needs the user's consent")
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply {
            // MediaStore's delete requests go through call() and read a PendingIntent stored under
            // "result".
            putParcelable("result", PendingIntent.getActivity(context, 0, Intent("confirm"), PendingIntent.FLAG_IMMUTABLE))
        }
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun refusedDeletesAskTheUser() {
        Robolectric.setupContentProvider(GuardedMediaStore::class.java, MediaStore.AUTHORITY)
        val launched = mutableListOf<IntentSenderRequest>()
        val launcher = object : ActivityResultLauncher<IntentSenderRequest>() {
            override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) {
                launched += input
            }
            override fun unregister() = Unit
            override val contract get() = ActivityResultContracts.StartIntentSenderForResult()
        }
        val image = FileUtil.getUriByType(5, 1)
        FileUtil.deleteForFullAccess(app, image)
        FileUtil.delete(app, launcher, image)
        FileUtil.deleteWithRequestAccess(app, launcher, listOf(image))
        // Two launches are expected from three calls: deleteForFullAccess has no launcher to use,
        // while delete and deleteWithRequestAccess each launch one request.
        assertEquals(2, launched.size)
    }

    @Test
    fun clearingCacheRunsOnItsOwnThreadWithoutThrowing() {
        val failures = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Any exception thrown on the clearing thread lands in this list instead of failing the
        // run unseen.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        val start = System.nanoTime()
        CacheHelper(app).runClearingCache()
        // The call must return within a second, so the clearing work cannot run on the caller's
        // thread; the sleep then gives it time to finish before failures are checked.
        assertTrue(System.nanoTime() - start < 1_000_000_000)
        Thread.sleep(1500)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), failures)
    }
}
