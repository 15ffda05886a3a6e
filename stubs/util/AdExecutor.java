// Stand-in for the ads SDK's background executor.
package util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutor {
    public static final Executor executor = Executors.newCachedThreadPool();
}
