/*
 * Creates, deletes and renames image entries, using MediaStore or the file system depending on the
 * Android version, and maps file paths to content URIs. The instance methods that read the context
 * need withContext to have been called first; without a context they report failure or return
 * null. On Q and later, deletes go through the ContentResolver, and a SecurityException leads to a
 * system permission request launched through the given ActivityResultLauncher, in which case the
 * callback is not called. Before Q, files are deleted or renamed directly and
 * MediaScannerConnection rescans them, and results that depend on the scan are posted to the main
 * thread.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.dorvetor.flowerframe.application.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaStoreHelper {
    /**
     * Shared companion holding the factory method and the path-to-URI lookup.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Set by withContext; instance methods treat null as having no ContentResolver.
     */
    public Context context;

    /**
     * Returns this so creation and setup chain, as in companion.create().withContext(ctx).
     */
    public final MediaStoreHelper withContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Inserts a row for a new image into the external images collection and returns its URI, or
     * null when no context is set.
     */
    public final Uri insertMediaEntry(String directory, String filename, long currentTime, String mimeType) {
        ContentResolver contentResolver;
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(mimeType, "mimetype");
        Context context2 = this.context;
        if (context2 != null) {
            contentResolver = context2.getContentResolver();
        } else {
            contentResolver = null;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", filename);
        contentValues.put("mime_type", mimeType);
        contentValues.put("date_modified", currentTime);
        // The relative_path column is written only on Q and later, so before Q the directory
        // argument has no effect.
        if (ResolutionSupport.isAtLeastQ()) {
            contentValues.put("relative_path", directory);
        }
        if (contentResolver != null) {
            return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        return null;
    }

    /**
     * Deletes one file and reports a Boolean through the callback. On Q and later the path is
     * first mapped to its MediaStore URI; before Q the file itself is deleted and then rescanned.
     */
    public final void deleteFile(Context context2, ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, String path, Function1 callback) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (ResolutionSupport.isAtLeastQ()) {
            Uri uriForPath = companion.getUriForPath(context2, path);
            if (uriForPath != null) {
                // Registers a condition that always returns false before the delete request.
                MyApplication.holder.getInstance().getAppState().setCondition(MediaStoreHelper::isScopedStorageUnsupported);
                deleteWithRequest(activityResultLauncher, uriForPath, callback);
            } else {
                // A path with no MediaStore row counts as a failed delete.
                callback.invoke(Boolean.FALSE);
            }
        } else {
            boolean delete = new File(path).delete();
            if (delete) {
                // Success is reported only after the scan completes, so the media index has seen
                // the removal, and onDeleteScanned delivers it on the main thread.
                MediaScannerConnection.scanFile(context2, new String[]{path}, null,
                        (str, uri) -> onDeleteScanned(callback, delete, str, uri));
            } else {
                callback.invoke(Boolean.FALSE);
            }
        }
    }

    /**
     * Deletes a content URI and calls back with true when at least one row was removed. On a
     * SecurityException it tries to get a system intent asking the user for access and launches it
     * instead.
     */
    public final void deleteWithRequest(ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, Uri uri, Function1 callback) {
        ContentResolver contentResolver;
        PendingIntent pendingIntent;
        Context context2 = this.context;
        if (context2 != null) {
            contentResolver = context2.getContentResolver();
        } else {
            contentResolver = null;
        }
        try {
            if (contentResolver != null) {
                // delete returns the number of rows removed, so 1 gives true and 0 gives false.
                callback.invoke(Boolean.valueOf(contentResolver.delete(uri, null, null) > 0));
            } else {
                callback.invoke(Boolean.FALSE);
            }
        } catch (SecurityException securityException) {
            // Without write access, ask the user for permission through a system dialog.
            if (ResolutionSupport.isAtLeastR()) {
                // On R and later createDeleteRequest takes a collection, here holding just this
                // one URI.
                ArrayList arrayList = new ArrayList();
                arrayList.add(uri);
                if (contentResolver != null) {
                    pendingIntent = MediaStore.createDeleteRequest(contentResolver, arrayList);
                } else {
                    pendingIntent = null;
                }
            } else if (ResolutionSupport.isAtLeastQ() && (securityException instanceof RecoverableSecurityException)) {
                // On Q only a RecoverableSecurityException carries a user action whose intent can
                // ask for access.
                pendingIntent = ((RecoverableSecurityException) securityException).getUserAction().getActionIntent();
            } else {
                pendingIntent = null;
            }
            // With no intent, such as a plain SecurityException on Q, the exception ends here and
            // the callback is never called.
            if (pendingIntent != null) {
                IntentSender intentSender = pendingIntent.getIntentSender();
                Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                // With a null launcher the request is not shown.
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(request);
                }
            }
        }
    }

    /**
     * Deletes many paths and calls back with the list of paths actually deleted, or an empty list
     * at once when no context is set.
     */
    public final void deleteFiles(ActivityResultLauncher<IntentSenderRequest> launcher, List deletePathList, Function1 callback) {
        Context context2;
        ContentResolver contentResolver;
        PendingIntent pendingIntent;
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intrinsics.checkNotNullParameter(deletePathList, "deletePathList");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context3 = this.context;
        if (context3 != null) {
            contentResolver = context3.getContentResolver();
            context2 = context3;
        } else {
            context2 = context3;
            contentResolver = null;
        }
        if (context2 == null) {
            callback.invoke(new ArrayList());
            return;
        }
        // arrayList holds resolved URIs, arrayList2 holds the path for each URI at the same index,
        // and arrayList3 collects the paths that were deleted.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        try {
            if (ResolutionSupport.isAtLeastQ()) {
                for (String str : (List<String>) deletePathList) {
                    // Paths without a MediaStore row are skipped and can never appear in the
                    // result.
                    Uri uriForPath = companion.getUriForPath(context2, str);
                    if (uriForPath != null) {
                        arrayList.add(uriForPath);
                        arrayList2.add(str);
                    }
                }
                MyApplication.holder.getInstance().getAppState().setCondition(MediaStoreHelper::isPendingDeleteUnsupported);
                // i keeps arrayList2 in step with arrayList so each URI maps back to its path;
                // with URIs [u0, u1] where only u1 is removed, the result is [p1].
                int i = 0;
                for (Object obj : arrayList) {
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    if (contentResolver.delete((Uri) obj, null, null) > 0) {
                        arrayList3.add(arrayList2.get(i));
                    }
                    i = i2;
                }
                // On Q and later the result is delivered right away on the calling thread, with no
                // rescan.
                callback.invoke(arrayList3);
                return;
            }
            // Before Q each file is deleted directly, and any that fail are left out of the
            // result.
            Iterator it = deletePathList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                if (new File(str).delete()) {
                    arrayList3.add(str);
                }
            }
            // The counter is shared by all scan callbacks; an empty result is delivered at once
            // because no scan completion would arrive to trigger it.
            AtomicInteger atomicInteger = new AtomicInteger(0);
            int size = arrayList3.size();
            if (size == 0) {
                callback.invoke(arrayList3);
                return;
            }
            // The callback fires once every deleted path has been rescanned.
            MediaScannerConnection.scanFile(context2, (String[]) arrayList3.toArray(new String[0]), null,
                    (str, uri) -> onDeletedFileScanned(atomicInteger, size, callback, arrayList3, str, uri));
        } catch (SecurityException securityException) {
            // The request covers every URI resolved before the exception, including any already
            // deleted.
            if (ResolutionSupport.isAtLeastR()) {
                pendingIntent = MediaStore.createDeleteRequest(contentResolver, arrayList);
            } else if (ResolutionSupport.isAtLeastQ() && (securityException instanceof RecoverableSecurityException)) {
                pendingIntent = ((RecoverableSecurityException) securityException).getUserAction().getActionIntent();
            } else {
                pendingIntent = null;
            }
            // As in deleteWithRequest, the callback is not called on this path.
            if (pendingIntent != null) {
                IntentSender intentSender = pendingIntent.getIntentSender();
                Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                launcher.launch(new IntentSenderRequest.Builder(intentSender).build());
            }
        }
    }

    /**
     * Renames a file and calls back with a success flag and the new path, or an empty path on
     * failure. On R and later it changes the MediaStore display name and reads the path back.
     * Before R it renames the file inside parentDir.
     */
    public final void renameFile(String path, String rename, File parentDir, Function2 onRenamedComplete) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(rename, "rename");
        Intrinsics.checkNotNullParameter(onRenamedComplete, "callback");
        if (ResolutionSupport.isAtLeastR()) {
            Context context2 = this.context;
            if (context2 != null) {
                ContentResolver contentResolver2 = context2.getContentResolver();
                if (contentResolver2 != null) {
                    Uri uriForPath = companion.getUriForPath(context2, path);
                    if (uriForPath != null) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", rename);
                        // update returns the number of rows changed, so more than zero counts as
                        // success.
                        Boolean valueOf = Boolean.valueOf(contentResolver2.update(uriForPath, contentValues, null) > 0);
                        // The reported path is read back from the row's _data column instead of
                        // being built from rename; a null result becomes an empty string.
                        String queryDataPath = queryDataPath(uriForPath);
                        if (queryDataPath == null) {
                            queryDataPath = "";
                        }
                        onRenamedComplete.invoke(valueOf, queryDataPath);
                        return;
                    }
                    // This and the next two failure calls cover no MediaStore row, no resolver and
                    // no context, each reporting false with an empty path.
                    onRenamedComplete.invoke(Boolean.FALSE, "");
                    return;
                }
                onRenamedComplete.invoke(Boolean.FALSE, "");
                return;
            }
            onRenamedComplete.invoke(Boolean.FALSE, "");
        } else if (parentDir != null) {
            // The target keeps parentDir and takes the new name, so parentDir /a with rename b.jpg
            // gives /a/b.jpg.
            File file = new File(parentDir, rename);
            if (new File(path).renameTo(file)) {
                // The new path is rescanned when a context is set, but success is reported right
                // away without waiting for the scan.
                if (this.context != null) {
                    MediaScannerConnection.scanFile(this.context, new String[]{file.getAbsolutePath()}, null,
                            (str, uri) -> onScanCompleted(str, uri));
                }
                Boolean bool = Boolean.TRUE;
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                onRenamedComplete.invoke(bool, absolutePath);
                return;
            }
            onRenamedComplete.invoke(Boolean.FALSE, "");
        } else {
            onRenamedComplete.invoke(Boolean.FALSE, "");
        }
    }

    /**
     * Returns the _data value of the first row for uri, or an empty string when that value is
     * null. It returns null when there is no context, no cursor or no row.
     */
    public final String queryDataPath(Uri uri) {
        ContentResolver contentResolver;
        Cursor cursor;
        Intrinsics.checkNotNullParameter(uri, "uri");
        Context context2 = this.context;
        if (context2 == null || (contentResolver = context2.getContentResolver()) == null) {
            cursor = null;
        } else {
            cursor = contentResolver.query(uri, null, null, null, null);
        }
        if (cursor != null) {
            String str = null;
            if (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the row has no _data
                // column.
                String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                if (string == null) {
                    string = "";
                }
                str = string;
            }
            cursor.close();
            return str;
        }
        return null;
    }

    /**
     * Scan callback used by deleteFiles. Each scanned path adds one to the shared counter, and
     * only the call that brings it to deletePathCount posts the result, so the callback runs once.
     * With 3 paths, counts 1 and 2 do nothing and count 3 posts.
     */
    public static final void onDeletedFileScanned(AtomicInteger scannedCount, int deletePathCount, Function1 callback, List deletedFilePaths, String str, Uri uri) {
        if (scannedCount.addAndGet(1) == deletePathCount) {
            new Handler(Looper.getMainLooper()).post(() -> deliverDeletedPaths(callback, deletedFilePaths));
        }
    }

    /**
     * Runs on the main thread after the last scan.
     */
    public static final void deliverDeletedPaths(Function1 callback, List deletedFilePaths) {
        callback.invoke(deletedFilePaths);
    }

    /**
     * Ignores the scanned path and URI and posts the earlier delete result to the main thread.
     */
    public static final void onDeleteScanned(Function1 callback, boolean isDeleteSuccess, String str, Uri uri) {
        new Handler(Looper.getMainLooper()).post(() -> deliverDeleteResult(callback, isDeleteSuccess));
    }

    public static final void deliverDeleteResult(Function1 callback, boolean isDeleteSuccess) {
        callback.invoke(Boolean.valueOf(isDeleteSuccess));
    }

    public static final class Companion {
        public Companion() {
        }

        public final MediaStoreHelper create() {
            return new MediaStoreHelper();
        }

        /**
         * Finds the external image row whose _data equals path and returns the collection URI
         * followed by "/" and its _id, so id 42 ends in "/42". It returns null when no row matches
         * or the query gives no cursor.
         */
        public final Uri getUriForPath(Context context, String path) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(path, "path");
            String[] projection = {"_id"};
            Uri uriContent = MediaStore.Images.Media.getContentUri("external");
            Cursor cursor = context.getContentResolver().query(uriContent, projection, "_data = ?", new String[]{path}, null);
            if (cursor != null) {
                // Only the first matching row is read; any further matches are ignored.
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    int index = cursor.getColumnIndex(projection[0]);
                    long id = cursor.getLong(index);
                    cursor.close();
                    return Uri.parse(uriContent + "/" + id);
                }
                cursor.close();
            }
            return null;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Always false; passed as the condition before the batch delete.
     */
    public static final boolean isPendingDeleteUnsupported() {
        return false;
    }

    /**
     * Always false; passed as the condition before the single delete.
     */
    public static final boolean isScopedStorageUnsupported() {
        return false;
    }

    /**
     * Scan callback for renameFile that does nothing.
     */
    public static final void onScanCompleted(String str, Uri uri) {
    }
}
