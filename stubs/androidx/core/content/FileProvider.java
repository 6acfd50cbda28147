// Stand-in for androidx.core.content.FileProvider: a ContentProvider that hands out the files under
// the roots its android.support.FILE_PROVIDER_PATHS meta-data names (an xml of <external-cache-path>
// roots, each with a name and a path) as content://<authority>/<name>/<path inside the root>, and
// serves them read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileProvider extends ContentProvider {
    private String authority;

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // The library throws here for an exported provider or for one that does not grant URI
        // permissions.
        authority = info.authority;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The content URI of a file under one of the provider's roots. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = canonicalPath(file);
        for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
            String rootPath = canonicalPath(root.getValue());
            // The first match in map order wins; the library takes the longest matching root.
            if (path.startsWith(rootPath + "/")) {
                return Uri.parse("content://" + authority + "/" + Uri.encode(root.getKey()) + "/"
                        + Uri.encode(path.substring(rootPath.length() + 1), "/"));
            }
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        // The projection is ignored; the library returns only the requested columns of these two.
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String type = URLConnection.guessContentTypeFromName(fileFor(uri).getName());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // mode is ignored; the library opens the file in the mode asked for.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The library deletes the file here and returns 1 or 0.
        throw new UnsupportedOperationException("No external deletes");
    }

    private File fileFor(Uri uri) {
        List<String> segments = uri.getPathSegments();
        File root = roots(getContext(), authority).get(segments.get(0));
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        return new File(root, TextUtils.join("/", segments.subList(1, segments.size())));
    }

    /** The roots named in the provider's paths xml, by name. */
    private static Map<String, File> roots(Context context, String authority) {
        PackageManager manager = context.getPackageManager();
        ProviderInfo info = manager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        Map<String, File> roots = new HashMap<>();
        try (XmlResourceParser xml = info.loadXmlMetaData(manager, "android.support.FILE_PROVIDER_PATHS")) {
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                // Other root tags, such as files-path, are skipped; the library reads them too.
                if (event == XmlPullParser.START_TAG && xml.getName().equals("external-cache-path")) {
                    roots.put(xml.getAttributeValue(null, "name"), new File(context.getExternalCacheDir(), xml.getAttributeValue(null, "path")));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return roots;
    }

    private static String canonicalPath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
        }
    }
}
