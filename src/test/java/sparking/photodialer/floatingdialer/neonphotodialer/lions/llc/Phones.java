/*
 * Serves a fixed table of phone rows under the contacts authority, so code that queries phones
 * gets known data. serve stores the rows in a static field and registers the provider, and every
 * later query copies that table into a new cursor, so serve must run before the screen under test
 * loads contacts.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.Arrays;
import java.util.Comparator;

import org.robolectric.Robolectric;

/** The contacts provider of a test: the phone rows {id, name, number} it serves (a name may be null), sorted by name only when asked to. */
public class Phones extends ContentProvider {
    private static String[][] rows;

    public static void serve(String[]... phoneRows) {
        rows = phoneRows;
        Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Any URI other than the phone data URI fails the test here.
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, uri);
        // The copy keeps a sort from reordering the array that was passed to serve.
        String[][] served = rows.clone();
        // Arrays.sort is stable, so equal names keep their served order: Ann 111 stays ahead of
        // Ann 222.
        if ("display_name ASC".equals(sort)) Arrays.sort(served, Comparator.comparing(a -> a[1], Comparator.nullsFirst(Comparator.<String>naturalOrder())));
        MatrixCursor cursor = new MatrixCursor(projection);
        // MatrixCursor wants exactly one value per column, so the projection must have four
        // columns, filled with id, name, number and a null.
        for (String[] row : served) cursor.addRow(new Object[]{row[0], row[1], row[2], null});
        return cursor;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
