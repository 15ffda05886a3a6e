// Stands in for Firebase's database reference: reads "<database URL>/.json" over HTTP, once, for each
// listener that is still added when the answer comes.
package database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import utilities.RepoInfo;

public final class DatabaseReference {
    private static final OkHttpClient client = new OkHttpClient();

    private final RepoInfo repoInfo;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    public DatabaseReference(RepoInfo repoInfo) {
        this.repoInfo = repoInfo;
    }

    /** Reads the data on OkHttp's thread and tells the listener on the main thread. */
    public void addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        final Handler main = new Handler(Looper.getMainLooper());
        // Runs a call on the main thread, unless the listener has been removed by then.
        final Consumer<Runnable> tell = call -> main.post(() -> {
            if (listeners.contains(listener)) call.run();
        });
        // Reads the root only; Firebase reads the reference's own path.
        Request request = new Request.Builder().url(repoInfo.baseUrl + "/.json").build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Firebase waits and retries on network loss; here any failed call cancels the
                // listener.
                tell.accept(() -> listener.onCancelled(new DatabaseError(e.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    JsonElement json = JsonParser.parseString(r.body().string());
                    tell.accept(() -> listener.onDataChange(new DataSnapshot(json)));
                } catch (IOException | JsonParseException e) {
                    tell.accept(() -> listener.onCancelled(new DatabaseError(e.toString())));
                }
            }
        });
    }

    /** The listener hears nothing more, even an answer already on its way. */
    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
