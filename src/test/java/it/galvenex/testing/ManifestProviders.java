package it.galvenex.testing;

import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * A device creates the content providers the manifest declares (FirebaseInitProvider among them)
 * before Application.onCreate. Robolectric can do the same but leaves it off: this turns it on for
 * a sandbox, before the runner sets up the application in it.
 */
public final class ManifestProviders {
    private ManifestProviders() {
    }

    public static void installAtStart(Sandbox sandbox) throws ReflectiveOperationException {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The environment's class lives in the sandbox's class loader: reached by name.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
    }
}
