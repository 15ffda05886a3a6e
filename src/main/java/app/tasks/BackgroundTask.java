/*
 * Runs one of four jobs off the main thread, chosen by taskType, against a target object cast to
 * the type that job expects. Type 0 builds an ad URL for an AdWebHolder and loads it into its
 * WebView. Types 1 and 2 read the device's phone contacts into ContactActivity or DialerActivity
 * and then attach a list adapter. Any other type snapshots a ShowImageGifActivity layout into
 * preferences and moves on, with type 3 also setting up a loading dialog. Each job flows through
 * onPreExecute, doInBackground and onPostExecute on the same target, and the later steps rely on
 * fields the earlier ones set.
 */
package app.tasks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Base64;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.V4;
import com.google.android.gms.internal.ads.W4;
import com.google.android.gms.internal.ads.d8;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import util.AdLog;
import request.AdRequestParams;
import interstitial.AdHelper;
import loading.LoadingDialog;
import preferences.StringHelper;
import holder.BitmapHolder;
import app.dialer.adapter.ContactAdapter;
import app.dialer.adapter.ContactAdapter2;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.Contacts;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.ContactActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.ShowImageGifActivity;

public final class BackgroundTask extends AsyncTask {
    /**
     * Selects the branch in all three callbacks; doInBackground and onPostExecute send every value
     * other than 0, 1 and 2 to the image branch, while onPreExecute builds the loading dialog only
     * for 3.
     */
    public final int taskType;
    /**
     * Its runtime class must match taskType: AdWebHolder for 0, ContactActivity for 1,
     * DialerActivity for 2 and ShowImageGifActivity otherwise, or the casts throw
     * ClassCastException.
     */
    public final Object target;

    public BackgroundTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.taskType) {
            case 0:
                Void[] voidArr = (Void[]) params;
                AdWebHolder adWebHolder = (AdWebHolder) this.target;
                try {
                    // Waits at most one second for the future; on interruption, failure or timeout
                    // the warning is logged, adDataProcessor keeps its earlier value, and the URL
                    // is still built below.
                    adWebHolder.adDataProcessor = (V4) adWebHolder.adDataFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    AdLog.warn("", e);
                } catch (TimeoutException e2) {
                    AdLog.warn("", e2);
                }
                Uri.Builder builder = new Uri.Builder();
                // The value from d8.d.s() is appended as an already encoded path, so it is not
                // escaped again.
                builder.scheme("https://").appendEncodedPath((String) d8.d.s());
                AdRequestParams adRequestParams = adWebHolder.requestParams;
                builder.appendQueryParameter("query", (String) adRequestParams.query);
                builder.appendQueryParameter("pubId", (String) adRequestParams.publisherId);
                builder.appendQueryParameter("mappver", (String) adRequestParams.appVersion);
                // The extra parameters come from a TreeMap, so they are appended in sorted key
                // order after query, pubId and mappver, giving the same URL for the same inputs.
                TreeMap treeMap = (TreeMap) adRequestParams.extraParams;
                for (String str2 : (Set<String>) treeMap.keySet()) {
                    builder.appendQueryParameter(str2, (String) treeMap.get(str2));
                }
                Uri build = builder.build();
                V4 v4 = adWebHolder.adDataProcessor;
                // The URI is passed through V4.d only when a processor exists; if that throws W4,
                // the warning is logged and the unprocessed URI is kept.
                if (v4 != null) {
                    try {
                        build = V4.d(build, v4.b.e(adWebHolder.context));
                    } catch (W4 e3) {
                        AdLog.warn("Unable to process ad data", e3);
                    }
                }
                // The encoded query goes after a '#', so it travels as the fragment of the base
                // URL; for example, base B with query=a and pubId=p yields
                // B#query=a&pubId=p&mappver=..., followed by the extra pairs.
                return StringHelper.concat(adWebHolder.getBaseUrl(), "#", build.getEncodedQuery());
            case 1:
                Void[] voidArr2 = (Void[]) params;
                String[] strArr = new String[]{"_id", "display_name", "data1", "photo_uri"};
                ContactActivity contactActivity = (ContactActivity) this.target;
                // Sorting by display name is what makes the duplicate check below work, since rows
                // with the same name arrive next to each other.
                Cursor query = contactActivity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, strArr, null, null, "display_name ASC");
                String str3 = " ";
                // An empty result skips the loop and leaves allContacts as it was, and the cursor
                // is still closed afterwards.
                if (query.getCount() > 0) {
                    while (query.moveToNext()) {
                        String string = query.getString(query.getColumnIndex("display_name"));
                        String string2 = query.getString(query.getColumnIndex("data1"));
                        String string3 = query.getString(query.getColumnIndex("_id"));
                        String string4 = query.getString(query.getColumnIndex("photo_uri"));
                        // rows are sorted by name, so skip consecutive duplicates
                        // (and rows without a name)
                        if (string != null && !string.equalsIgnoreCase(str3)) {
                            Contacts contacts = new Contacts();
                            contacts.setContactName(query.getString(query.getColumnIndex("display_name")));
                            contacts.setContactNumber(query.getString(query.getColumnIndex("data1")));
                            contacts.setContactImage(query.getString(query.getColumnIndex("photo_uri")));
                            contactActivity.allContacts.add(contacts);
                            Log.d("SpeedDialcontact-->", "" + contactActivity.allContacts.size());
                            // For example, rows Ann, ANN, Bob keep Ann and Bob; the second Ann row
                            // is dropped along with its own number, because only the first row for
                            // each name is kept.
                            str3 = string;
                        }
                    }
                }
                // Closing after the loop releases the cursor; the values already copied into
                // Contacts objects stay valid.
                query.close();
                return null;
            case 2:
                Void[] voidArr3 = (Void[]) params;
                String[] strArr2 = new String[]{"_id", "display_name", "data1", "photo_uri"};
                DialerActivity dialerActivity = (DialerActivity) this.target;
                Cursor query2 = dialerActivity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, strArr2, null, null, "display_name ASC");
                // Same scan as type 1, nameless rows skipped too, but filling
                // DialerActivity.allContacts and logging every kept row's name, number, id and
                // photo URI.
                String str4 = " ";
                if (query2.getCount() > 0) {
                    while (query2.moveToNext()) {
                        String string5 = query2.getString(query2.getColumnIndex("display_name"));
                        String string6 = query2.getString(query2.getColumnIndex("data1"));
                        String string7 = query2.getString(query2.getColumnIndex("_id"));
                        String string8 = query2.getString(query2.getColumnIndex("photo_uri"));
                        if (string5 != null && !string5.equalsIgnoreCase(str4)) {
                            Contacts contacts2 = new Contacts();
                            contacts2.setContactName(query2.getString(query2.getColumnIndex("display_name")));
                            contacts2.setContactNumber(query2.getString(query2.getColumnIndex("data1")));
                            contacts2.setContactImage(query2.getString(query2.getColumnIndex("photo_uri")));
                            dialerActivity.allContacts.add(contacts2);
                            Log.d("getContactsList==>", string5 + "---" + string6 + " -- " + string7 + " -- " + string8);
                            Log.d("contact_list==>", "" + dialerActivity.allContacts.size());
                            str4 = string5;
                        }
                    }
                }
                query2.close();
                return null;
            default:
                Integer[] numArr = (Integer[]) params;
                ShowImageGifActivity showImageGifActivity = (ShowImageGifActivity) this.target;
                View view = showImageGifActivity.contentLayout;
                // render the layout into a bitmap, on white when it has no background; the main
                // thread draws it, as it owns the views, and this thread waits for the bitmap
                FutureTask<Bitmap> render = new FutureTask<>(() -> {
                    // The width and height are read when the task runs on the main thread; a zero
                    // size makes createBitmap throw, and that reaches get() below as an
                    // ExecutionException.
                    Bitmap layoutBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(layoutBitmap);
                    Drawable background = view.getBackground();
                    if (background != null) {
                        background.draw(canvas);
                    } else {
                        canvas.drawColor(Color.WHITE);
                    }
                    view.draw(canvas);
                    return layoutBitmap;
                });
                // runOnUiThread may run the task at once or post it, and get() then blocks this
                // background thread until drawing finishes.
                showImageGifActivity.runOnUiThread(render);
                try {
                    // The snapshot is stored in a static holder, so it stays reachable outside
                    // this task and is read back from there just below.
                    BitmapHolder.bitmap = render.get();
                } catch (InterruptedException | ExecutionException e) {
                    // Interruption or a drawing failure ends doInBackground with an unchecked
                    // exception instead of saving a missing image.
                    throw new IllegalStateException(e);
                }
                SharedPreferences.Editor edit = showImageGifActivity.prefs.edit();
                Bitmap bitmap = BitmapHolder.bitmap;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                // Flag 0 is Base64.DEFAULT, which breaks the output into lines; any reader of
                // dialer_gif must decode with a matching mode.
                String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                Log.d("Image Log:", encodeToString);
                edit.putString("dialer_gif", encodeToString).apply();
                // The dialer_image marker "1" is written in a second, separate edit after the
                // image string.
                showImageGifActivity.prefs.edit().putString("dialer_image", "1").apply();
                return "";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.taskType) {
            case 0:
                String str = (String) result;
                WebView webView = ((AdWebHolder) this.target).webView;
                // The URL is loaded only when both the WebView and the result exist; otherwise the
                // task ends without doing anything.
                if (!(webView == null || str == null)) {
                    webView.loadUrl(str);
                }
                return;
            case 1:
                super.onPostExecute((Void) result);
                ContactActivity contactActivity = (ContactActivity) this.target;
                Log.e("SpeedDialcontact==>", "" + contactActivity.allContacts.size());
                ContactActivity self = contactActivity.self;
                ArrayList list = contactActivity.allContacts;
                ContactAdapter2 adapter = new ContactAdapter2();
                // Selection starts at -1 and all nine savedContact slots start empty before the
                // adapter is shown.
                adapter.selectedPosition = -1;
                adapter.savedContact1 = "";
                adapter.savedContact2 = "";
                adapter.savedContact3 = "";
                adapter.savedContact4 = "";
                adapter.savedContact5 = "";
                adapter.savedContact6 = "";
                adapter.savedContact7 = "";
                adapter.savedContact8 = "";
                adapter.savedContact9 = "";
                // The adapter is given the activity's own list reference, so later changes to
                // allContacts are seen through it.
                adapter.contacts = list;
                adapter.activity = self;
                // The adapter is stored on the activity and set on contactList, replacing whatever
                // adapter the list held before.
                contactActivity.contactAdapter = adapter;
                contactActivity.contactList.setAdapter(adapter);
                return;
            case 2:
                super.onPostExecute((Void) result);
                DialerActivity dialerActivity = (DialerActivity) this.target;
                Log.e("contact==>", "" + dialerActivity.allContacts.size());
                DialerActivity dialerSelf = dialerActivity.mActivity;
                ArrayList allContacts = dialerActivity.allContacts;
                ContactAdapter contactAdapter = new ContactAdapter();
                new SparseBooleanArray();
                contactAdapter.contacts = allContacts;
                contactAdapter.activity = dialerSelf;
                dialerActivity.contactAdapter = contactAdapter;
                // As in type 1, the adapter holds the activity's allContacts list itself, with
                // mActivity as its activity, and is attached to the fast-scroll list.
                dialerActivity.fastScrollRecyclerView.setAdapter(contactAdapter);
                return;
            default:
                String str2 = (String) result;
                ShowImageGifActivity showImageGifActivity = (ShowImageGifActivity) this.target;
                // adManager is the dialog created in onPreExecute for type 3, so this branch
                // expects that step to have run first.
                showImageGifActivity.adManager.dismiss();
                // Both broadcasts go out before navigating, so listeners for either action can
                // close their own screens.
                showImageGifActivity.sendBroadcast(new Intent("finish_alert"));
                showImageGifActivity.sendBroadcast(new Intent("finish_alert_settings"));
                AdHelper adHelper = showImageGifActivity.adLoader;
                // With an AdHelper present, it shows the ad and returns, leaving navigation to it;
                // without one, DialerActivity is started and this activity is finished.
                if (adHelper != null) {
                    adHelper.show(showImageGifActivity);
                    return;
                }
                Intent intent = new Intent(showImageGifActivity.activity, DialerActivity.class);
                intent.setFlags(335544320);
                showImageGifActivity.startActivity(intent);
                showImageGifActivity.finish();
                return;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.taskType) {
            case 1:
                super.onPreExecute();
                return;
            case 2:
                super.onPreExecute();
                return;
            case 3:
                super.onPreExecute();
                int i = ShowImageGifActivity.DEFAULT_VALUE;
                ShowImageGifActivity showImageGifActivity = (ShowImageGifActivity) this.target;
                // drawable resource ids of the loading animation frames
                ArrayList arrayList = new ArrayList();
                arrayList.add(Integer.valueOf(2131165357));
                arrayList.add(Integer.valueOf(2131165358));
                showImageGifActivity.adManager = new LoadingDialog();
                LoadingDialog loadingDialog = showImageGifActivity.adManager;
                loadingDialog.imageIds = arrayList;
                // The user cannot cancel the dialog, so it stays up until onPostExecute dismisses
                // it.
                loadingDialog.cancelable = false;
                loadingDialog.dimAmount = 0.5f;
                loadingDialog.animationProperty = "rotationX";
                // The same color resource fills both the background and the border.
                loadingDialog.backgroundColor = showImageGifActivity.getResources().getColor(2131034168);
                loadingDialog.backgroundAlpha = 0.5f;
                loadingDialog.cornerRadius = 5;
                loadingDialog.borderColor = showImageGifActivity.getResources().getColor(2131034168);
                loadingDialog.iconSize = 32;
                loadingDialog.dialogSize = 80;
                loadingDialog.padding = 10;
                // Shown through the platform fragment manager with the tag "loading..." before
                // doInBackground starts.
                loadingDialog.show(showImageGifActivity.getFragmentManager(), "loading...");
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
