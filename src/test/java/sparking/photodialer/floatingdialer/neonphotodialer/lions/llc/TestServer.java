/*
 * Starts one stub server per class loader and keeps later calls from starting a second.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc;

import java.io.File;
import java.io.IOException;
import java.net.BindException;

import server.StubServer;

/** Starts the stub server once on the port the app's settings name (8089), serving stubs/server-data. */
public final class TestServer {
    private static StubServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            // On a BindException, server stays null, so the next start tries the bind again.
            server = StubServer.start(8089, new File("stubs/server-data"));
        } catch (BindException alreadyServedByAnotherSandbox) {
            // another sandbox of this JVM serves the same folder on the same port
        }
    }
}
