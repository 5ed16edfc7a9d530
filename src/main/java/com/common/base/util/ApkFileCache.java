/*
 * Builds the cache paths for a downloaded APK and its stored MD5 checksum file, both named from a
 * version string under the same directory. It deletes them and checks whether the APK still
 * matches its stored checksum. File lookups go through FileUtils.getFile with the application
 * context from AppConfigStore. The check only passes when both files exist and the computed hash
 * equals the stored text, and checkCacheAsync delivers that Boolean to a consumer through an
 * RxJava Observable.
 */
package com.common.base.util;

import io.reactivex.rxjava3.functions.Consumer;

import com.common.base.init.AppConfigStore;
import com.galbetra.android.lib.util.PathUtils;
import com.galbetra.android.lib.util.file.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

/**
 * @describe APK文件缓存管理
 *
 */

public class ApkFileCache {

    /**
     * Relative directory handed to FileUtils.getFile together with the app context, so every APK
     * and MD5 file of this cache is resolved under the same place.
     */
    public static final String cacheDir = "/dzj";

    private ApkFileCache() {
    }

    /**
     * Example: version "3.2.1" maps to "lorvario3.2.1.apk" under cacheDir, and its checksum to
     * "lorvario3.2.1.md5".
     */
    public static File getApkFile(String versionName) {
      return FileUtils.getFile(cacheDir, apkFileName(versionName), AppConfigStore.getInstance().getContext());
    }

    public static File getMd5File(String versionName) {
         return FileUtils.getFile(cacheDir, md5FileName(versionName), AppConfigStore.getInstance().getContext());
    }

    public static String apkFileName(String versionName) {
        return "lorvario" + versionName + ".apk";
    }

    public static String md5FileName(String versionName) {
        return "lorvario" + versionName + ".md5";
    }

    /**
     * Removes the checksum file first and then the APK. A file that does not exist is skipped, and
     * the boolean result of File.delete is ignored, so a failed delete goes unreported.
     */
    public static void deleteCache(String versionName) {
        File file = FileUtils.getFile(cacheDir, md5FileName(versionName), AppConfigStore.getInstance().getContext());
        if (file.exists()) {
            file.delete();
        }
        file = FileUtils.getFile(cacheDir, apkFileName(versionName), AppConfigStore.getInstance().getContext());
        if (file.exists()) {
            file.delete();
        }
    }

    private static String readMd5(String versionName) {
        File md5File = FileUtils.getFile(cacheDir, md5FileName(versionName), AppConfigStore.getInstance().getContext());
        String readMd5 = FileUtils.readFile(md5File);
        // Strips every newline so a checksum written with a trailing line break still compares
        // equal to the computed hash.
        return readMd5.replaceAll("\\n", "");
    }

    /**
     * Valid only when both files exist and the APK's computed MD5 equals the stored text. A
     * missing file short-circuits to false before any hashing is done.
     */
    private static boolean isCacheValid(String versionName) {
        File md5File = FileUtils.getFile(cacheDir, md5FileName(versionName), AppConfigStore.getInstance().getContext());
        if(!md5File.exists()){
            return  false;
        }
        File apkFile = FileUtils.getFile(cacheDir, apkFileName(versionName), AppConfigStore.getInstance().getContext());
        if (!apkFile.exists()) {
            return  false;
        }
        String fileMd5 = PathUtils.getFileMd5(apkFile);
        // The comparison is an exact, case-sensitive String.equals, so the stored checksum must
        // use the same letter case as PathUtils.getFileMd5 produces. readMd5 is evaluated twice,
        // which reads the file twice.
        return fileMd5 != null && readMd5(versionName) != null && fileMd5.equals(readMd5(versionName));
    }

    public static void checkCacheAsync(String versionName,Consumer<Boolean> next){
       // Wraps the blocking validity check in an Observable that emits a single Boolean.
       // RxTransformers.observeOnMainThread sets the thread the consumer runs on. Errors are only
       // printed, so next is not called when the check throws.
       io.reactivex.rxjava3.core.Observable.<Boolean>create(emitter -> ApkFileCache.emitValidity(versionName,emitter)).compose(RxTransformers.observeOnMainThread())
               .subscribe(next,Throwable::printStackTrace);

    }

    private static void emitValidity(String versionName, ObservableEmitter<Boolean> emitter) throws Throwable {
        emitter.onNext(isCacheValid(versionName));
    }

}
