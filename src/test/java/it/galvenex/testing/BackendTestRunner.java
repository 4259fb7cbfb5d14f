package it.galvenex.testing;

import java.lang.reflect.Method;

import javax.inject.Named;

import android.app.Application;
import android.app.Instrumentation;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.android.internal.RoboMonitoringInstrumentation;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import stubs.server.BackendServer;

/**
 * Robolectric's runner with the backend stand-in (stubs/) up on a free local port before the
 * app starts, and the app's server settings pointed at it. Robolectric loads this class again
 * inside its sandbox: the settings, being the JVM's, keep one server for the whole run. The app
 * runs in its own process, named as a device names it (DeviceEnvironment).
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
        super(testClass, defaultInjector().bind(AndroidSandbox.TestEnvironmentSpec.class,
                new AndroidSandbox.TestEnvironmentSpec(DeviceEnvironment.class)).build());
    }

    /**
     * Robolectric's environment, less one gap: a device's package manager gives the application the
     * process name of its package when the manifest names none, whereas Robolectric (from SDK 28)
     * leaves ApplicationInfo.processName null, so WorkManager takes the app for a secondary process
     * and ignores the work it enqueues. Named before Application.onCreate, as the app's work is
     * enqueued there. And it is in touch mode, as a phone is.
     */
    public static class DeviceEnvironment extends AndroidTestEnvironment {
        public DeviceEnvironment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
            super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
        }

        @Override
        protected Instrumentation pickInstrumentation() {
            return new RoboMonitoringInstrumentation() {
                @Override
                public void callApplicationOnCreate(Application app) {
                    // a phone is in touch mode, where tapped views take no focus (a list would
                    // scroll to the first row that can take it)
                    setInTouchMode(true);
                    if (app.getApplicationInfo().processName == null) app.getApplicationInfo().processName = app.getPackageName();
                    super.callApplicationOnCreate(app);
                }
            };
        }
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
