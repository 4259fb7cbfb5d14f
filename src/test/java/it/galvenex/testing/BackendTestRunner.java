package it.galvenex.testing;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/**
 * Robolectric's runner with the backend stand-in (stubs/) up on a free local port before the
 * app starts, and the app's server settings pointed at it. Robolectric loads this class again
 * inside its sandbox: the settings, being the JVM's, keep one server for the whole run.
 */
public class BackendTestRunner extends RobolectricTestRunner {
    static {
        if (System.getProperty("galvenex.backendUrl") == null) {
            String base = BackendServer.start(0).baseUrl();
            System.setProperty("galvenex.backendUrl", base);
            System.setProperty("galvenex.graphqlUrl", base + "/graphql");
            System.setProperty("galvenex.maintenanceUrl", base + "/maintenance");
            System.setProperty("galvenex.ipStackUrl", base + "/ipstack");
            System.setProperty("galvenex.signInUrl", base + "/signin");
            System.setProperty("sydalio.baseUrl", base);
        }
    }

    public BackendTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    public static String baseUrl() {
        return System.getProperty("galvenex.backendUrl");
    }
}
