package pk.fenvinia.irmnch.irmnch_scapp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Starts the app as a device does: the content providers the manifest declares are created
 * before the application (Robolectric's environment can do so, but its runner leaves it off).
 * DatabaseContentProvider thus opens sc.db exactly as at app start. Statics that a fresh process
 * would not have are cleared first.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // A device starts the app in a fresh process, but the sandbox keeps statics from the test
        // before: FileProvider's path cache would point at that test's data folder, and butterknife's
        // click debouncing stays off if that test ended with its re-enable still queued.
        ClassLoader app = sandbox.getRobolectricClassLoader();
        Field paths = app.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Field clicks = app.loadClass("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }
}
