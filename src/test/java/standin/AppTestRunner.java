package standin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Runs the app's tests under Robolectric with the stand-in server up: one server for the whole run,
 * on a free loopback port, over a copy of stubs/server/data, which the app finds through the
 * identify.server setting. Robolectric's sandbox shares this package with the runner instead of
 * loading it again, so the tests reach the same server and data folder.
 */
public class AppTestRunner extends RobolectricTestRunner {
    private static StandInServer server;
    private static Path data;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    private static synchronized void startServer() {
        if (server != null) {
            return;
        }
        try {
            data = Files.createTempDirectory("stand-in-data");
            for (String file : new String[] {"version.properties", "vr.json"}) {
                Files.copy(Paths.get("stubs/server/data", file), data.resolve(file));
            }
            server = StandInServer.start(data, 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("identify.server", "http://localhost:" + server.port());
    }

    public static Path data() {
        return data;
    }

    /**
     * Runs the action while the server is down.
     */
    public static void whileServerDown(Runnable action) throws IOException {
        int port = server.port();
        server.stop();
        try {
            action.run();
        } finally {
            server = StandInServer.start(data, port);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin").build();
    }
}
