package it.galvenex.testing;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import stubs.server.BackendServer;

/**
 * Robolectric's runner with the backend stand-in (stubs/) up on a free local port before the
 * app starts, and the app's server settings pointed at it. Robolectric loads this class again
 * inside its sandbox: the settings, being the JVM's, keep one server for the whole run.
 */
public class BackendTestRunner extends RobolectricTestRunner {
    static {
        AndroidKeyStoreProvider.install();
        if (System.getProperty("galvenex.backendUrl") == null) {
            String base = BackendServer.start(0).baseUrl();
            System.setProperty("galvenex.backendUrl", base);
            System.setProperty("galvenex.graphqlUrl", base + "/graphql");
            System.setProperty("galvenex.maintenanceUrl", base + "/maintenance");
            System.setProperty("galvenex.ipStackUrl", base);
            System.setProperty("galvenex.geocodingUrl", base);
            System.setProperty("sydalio.baseUrl", base);
            // the Okta Authn SDK's own switch for an org URL without TLS, as the stand-in's is
            System.setProperty("okta.testing.disableHttpsCheck", "true");
        }
    }

    public BackendTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** A device creates the manifest's content providers (FirebaseInitProvider) before the app. */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ManifestProviders.installAtStart(sandbox);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    public static String baseUrl() {
        return System.getProperty("galvenex.backendUrl");
    }
}
