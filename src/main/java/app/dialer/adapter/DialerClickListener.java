/*
 * Handles clicks for four adapters, choosing the action by kind: 0 dials a contact, 1 selects a
 * dialer font, 2 downloads or applies a GIF, and any other value selects a key shape. Each adapter
 * creates the listener during bind, passing itself as owner, the row position and a kind-specific
 * item. onClick casts owner and item back to the types that kind expects. Selections are saved in
 * SharedPreferences and copied into the owning activity's fields, and the GIF path hands a
 * DownloadRequest to the shared DownloadQueue and the download executor.
 */
package app.dialer.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.animation.BaseAdapter;
import app.animation.ConsentManager;
import app.tasks.TaskCallback;

import holder.BitmapHolder;

import interstitial.AdHelper;

import preferences.StringHelper;

import app.download.core.DownloadCore;
import app.download.core.DownloadFuture;
import app.download.core.ExecutorSupplier;
import app.download.queue.DownloadConfig;
import app.download.queue.DownloadQueue;
import app.download.queue.DownloadTask;
import app.download.request.DownloadRequest;
import app.download.types.DownloadPriority;
import app.download.types.DownloadStatus;
import app.listeners.IndexedListener;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.Contacts;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.GifItem;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.KeyShapeActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SelectGifActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

public final class DialerClickListener implements View.OnClickListener {
    /**
     * Adapter that created this listener. Its runtime type must match kind (ContactAdapter,
     * FontAdapter, GifAdapter or KeyShapeAdapter), or the cast in onClick throws
     * ClassCastException.
     */
    public final BaseAdapter owner;
    public final int position;
    /**
     * Per kind: a Contacts for 0, a FontHolder for 1, a GifViewHolder for 2, and a
     * KeyShapeViewHolder otherwise.
     */
    public final Object item;
    public final int kind;

    public DialerClickListener(BaseAdapter owner, int position, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                DialerActivity activity;
                activity = ((ContactAdapter) owner).activity;
                activity.getClass();
                Log.d("position-->", this.position + "");
                Contacts contact = (Contacts) this.item;
                Log.d("number-->", contact.getContactNumber() + "");
                Log.d("name-->", contact.getContactName() + "");
                // Clears the typed number and hides the contact list before the call starts, so
                // the dialer goes back to its empty state.
                activity.mobileNumberField.setText("");
                activity.fastScrollRecyclerView.setVisibility(View.GONE);
                // The number must be non-null. Both branches go through buildDialUri, since a
                // raw # in a tel: string starts a URI fragment. Without the CALL_PHONE
                // permission, startActivity throws SecurityException.
                if (contact.getContactNumber().startsWith("*") && contact.getContactNumber().endsWith("#")) {

                    Intent callIntent = new Intent("android.intent.action.CALL",
                            DialerActivity.buildDialUri(contact.getContactNumber()));

                    activity.startActivity(callIntent);
                } else {

                    Intent callIntent = new Intent(Intent.ACTION_CALL);

                    callIntent.setData(DialerActivity.buildDialUri(contact.getContactNumber()));
                    activity.startActivity(callIntent);

                }
                // Collapses the search view after the call intent is sent, so the search is closed
                // when the user comes back.
                activity.searchView.setIconified(true);
                activity.searchView.onActionViewCollapsed();
                break;
            case 1:
                FontAdapter adapter = (FontAdapter) this.owner;
                // Tapping the row that is already selected unchecks it and sets selectedIndex to
                // -1, which matches no position; no rows are redrawn.
                if (this.position == adapter.selectedIndex) {
                    ((FontHolder) this.item).radioButton.setChecked(false);
                    adapter.selectedIndex = -1;
                } else {
                    // commit writes synchronously, so when notifyDataSetChanged rebinds the rows,
                    // FontAdapter.onBindViewHolder already reads the new dialer_font and checks
                    // this row.
                    adapter.preferences.edit().putString("dialer_font", adapter.fontNames[this.position]).commit();
                    ((FontHolder) this.item).radioButton.setChecked(true);
                    int selected = this.position;
                    adapter.selectedIndex = selected;
                    adapter.notifyDataSetChanged();
                    SettingActivity settingActivity = adapter.activity;
                    String str = adapter.fontNames[selected];
                    settingActivity.getClass();
                    settingActivity.selectedFont = str;
                    StringHelper.logWithTag(new StringBuilder(""), settingActivity.selectedFont, "fonts");
                    // Previews the chosen font on the settings screen's label by loading the same
                    // asset path, fonts/<name>.
                    settingActivity.fontText.setText("Dialer Key Font");
                    settingActivity.fontText.setTypeface(Typeface.createFromAsset(settingActivity.assetManager, "fonts/" + str));
                }
                break;
            case 2:
                GifAdapter gifAdapter = (GifAdapter) this.owner;
                SelectGifActivity gifActivity = gifAdapter.activity;
                GifItem model = (GifItem) gifAdapter.items.get(this.position);
                ImageView imageView = ((GifViewHolder) this.item).downloadIcon;
                gifActivity.getClass();
                Log.d("gif_link", model.getLink() + "");
                // The download icon's visibility holds the row's state: visible means the GIF
                // still has to be downloaded, and hidden means a tap applies it.
                if (imageView.getVisibility() == View.VISIBLE) {
                    gifActivity.showLoadingDialog();
                    String result = BitmapHolder.getFileName(model.getLink());
                    String separator = File.separator;

                    StringBuilder pathBuilder = new StringBuilder();
                    pathBuilder.append(gifActivity.getString(R.string.app_name));
                    // Downloads go to a folder under the app cache directory;
                    // StringHelper.joinPath builds its name from the app name, a separator and
                    // app_gif, and mkdirs creates any missing parents.
                    File dir = new File(gifActivity.getCacheDir(), StringHelper.joinPath(pathBuilder, separator, "app_gif"));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    gifActivity.pendingPath = dir.getPath();
                    String link = model.getLink();
                    String dirPath = gifActivity.pendingPath;
                    DownloadPriority priority = DownloadPriority.MEDIUM;
                    DownloadRequest request = new DownloadRequest();
                    request.url = link;
                    request.dirPath = dirPath;
                    request.fileName = result;
                    request.priority = priority;

                    // Lazily sets the shared read timeout to its default
                    DownloadConfig config = DownloadConfig.instance;
                    if (config.readTimeout == 0) {
                        synchronized (DownloadConfig.class) {
                            if (config.readTimeout == 0) {
                                config.readTimeout = 20000;
                            }
                        }
                    }
                    request.readTimeout = config.readTimeout;
                    request.connectTimeout = DownloadRequest.defaultConnectTimeout();
                    request.userAgent = null;

                    // start, pause and cancel get IndexedListener instances built with the
                    // constants 20, 21 and 21, while progressListener and downloadListener are
                    // built around this activity.
                    request.startListener = new IndexedListener(20);
                    request.pauseListener = new IndexedListener(21);
                    request.progressListener = new TaskCallback(gifActivity);
                    request.cancelListener = new IndexedListener(21);
                    request.downloadListener = new ConsentManager((KeyEvent.Callback) gifActivity);
                    // The id key joins url, directory and file name with the file separator, so
                    // the same three values always give the same downloadId.
                    String generateKey = request.url + File.separator + request.dirPath + File.separator + request.fileName;
                    try {
                        // The MD5 digest is written as lowercase hex with two digits per byte: a
                        // byte 0x0A gives "a", padded to "0a", so 16 bytes give 32 characters.
                        byte[] digest = MessageDigest.getInstance("MD5").digest(generateKey.getBytes("UTF-8"));
                        StringBuilder sb = new StringBuilder(digest.length * 2);
                        for (byte value : digest) {
                            String hexString = Integer.toHexString(value & 255);
                            if (hexString.length() == 1) {
                                sb.append('0');
                            }
                            sb.append(hexString);
                        }
                        // The 32-character hex string is folded to an int with String.hashCode, so
                        // a repeated download of the same url, folder and name gets the same id.
                        request.downloadId = sb.toString().hashCode();
                        DownloadQueue queue = DownloadQueue.getInstance();
                        ((ConcurrentHashMap) queue.requests).put(request.downloadId, request);
                        // Status and a queue-wide sequence number are set before the task is
                        // submitted, so they are in place when DownloadTask runs on the executor
                        // thread.
                        request.status = DownloadStatus.QUEUED;
                        request.sequenceNumber = ((AtomicInteger) queue.sequence).incrementAndGet();
                        request.future = (DownloadFuture) ((ExecutorSupplier) DownloadCore.getInstance().executorSupplier).downloadExecutor.submit(new DownloadTask(request));
                        // The activity keeps the id of the download just started in
                        // selectedPosition.
                        gifActivity.selectedPosition = request.downloadId;
                        // Hiding the icon puts the row in its applied state, so the next tap on
                        // this holder takes the apply path below instead of downloading again.
                        imageView.setVisibility(View.GONE);
                    } catch (NoSuchAlgorithmException e) {
                        // MD5 and UTF-8 are required on every Java platform, so neither exception
                        // is expected; both are rethrown unchecked.
                        throw new RuntimeException("NoSuchAlgorithmException", e);
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException("UnsupportedEncodingException", e);
                    }
                    // Ends the click after starting the download, so the apply steps below run
                    // only when the icon was already hidden.
                    break;
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so readers in this process see the GIF choice before the broadcasts
                // go out.
                gifActivity.preferences.edit().putString("dialer_gif", model.getLink()).apply();
                gifActivity.preferences.edit().putString("dialer_image", "2").apply();
                // Broadcasts the finish_alert and finish_alert_settings actions to any receivers
                // registered for them, before the dialer is opened.
                gifActivity.sendBroadcast(new Intent("finish_alert"));
                gifActivity.sendBroadcast(new Intent("finish_alert_settings"));
                // clickCounter cycles 0, 1, 2. Every third apply tries the interstitial and resets
                // to 0. With no ad it navigates directly, and other taps always navigate.
                if (BitmapHolder.clickCounter == 2) {
                    AdHelper adHelper = gifActivity.interstitialAd;
                    if (adHelper != null) {
                        adHelper.show(gifActivity);
                    } else {
                        Intent intent = new Intent(gifActivity.self, DialerActivity.class);
                        intent.setFlags(335544320);
                        gifActivity.startActivity(intent);
                        gifActivity.finish();
                    }
                    BitmapHolder.clickCounter = 0;
                } else {
                    BitmapHolder.clickCounter++;
                    Intent intent = new Intent(gifActivity.self, DialerActivity.class);
                    intent.setFlags(335544320);
                    gifActivity.startActivity(intent);
                    gifActivity.finish();
                }
                break;
            default:
                KeyShapeAdapter keyShapeAdapter = (KeyShapeAdapter) this.owner;
                // Same toggle as kind 1: tapping the selected shape hides its check and sets
                // position to -1, matching no row, without changing stored preferences.
                if (this.position == keyShapeAdapter.position) {
                    ((KeyShapeViewHolder) this.item).checkIcon.setVisibility(View.GONE);
                    keyShapeAdapter.position = -1;
                } else {
                    // colors, BitmapHolder.keyIcons and BitmapHolder.keyBackgrounds are all
                    // indexed by the row position, so each needs at least as many entries as the
                    // adapter has rows, or an ArrayIndexOutOfBoundsException follows.
                    keyShapeAdapter.prefs.edit().putInt("dialer_key_bg", keyShapeAdapter.colors[this.position]).commit();
                    keyShapeAdapter.prefs.edit().putInt("dialer_key_icon", BitmapHolder.keyIcons[this.position]).commit();
                    ((KeyShapeViewHolder) this.item).checkIcon.setVisibility(View.VISIBLE);
                    keyShapeAdapter.position = this.position;
                    keyShapeAdapter.notifyDataSetChanged();
                    KeyShapeActivity keyShapeActivity = keyShapeAdapter.activity;
                    int shape = keyShapeAdapter.colors[this.position];
                    keyShapeActivity.getClass();
                    Log.d("position==", "" + this.position);
                    Log.d("shape==", "" + shape);
                    // The activity's fields get the background and icon for this position, and
                    // dialer_pos stores the index itself.
                    keyShapeActivity.image_bg = BitmapHolder.keyBackgrounds[this.position];
                    keyShapeActivity.keyIcon = BitmapHolder.keyIcons[this.position];
                    keyShapeActivity.preferences.edit().putInt("dialer_pos", this.position).commit();
                }
                break;
        }
    }
}
