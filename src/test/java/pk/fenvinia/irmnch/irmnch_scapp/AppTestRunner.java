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
 * DatabaseContentProvider thus opens sc.db exactly as at app start.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // FileProvider keeps each authority's folders in a static map that outlives a test, while
        // every test's app has folders of its own: emptied, as a new process would have it.
        Field roots = sandbox.getRobolectricClassLoader().loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
