/*
 * Holds the single Retrofit client for the GIF server, built once and shared by every request.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;

/**
 * The GIF server's Retrofit client. Its base URL comes from native-lib; replies are parsed with
 * Gson and delivered on the main thread.
 */
public final class RetrofitProvider {
    /**
     * Built when the class is first used, so DialerPlayer.stringGifList must work by then;
     * Retrofit's baseUrl throws on a malformed URL or one whose path lacks a trailing slash, and
     * posting to a main-looper Handler runs callbacks on the UI thread.
     */
    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(DialerPlayer.stringGifList())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build();
}
