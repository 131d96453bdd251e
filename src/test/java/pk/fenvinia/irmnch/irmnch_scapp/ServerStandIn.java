package pk.fenvinia.irmnch.irmnch_scapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONObject;

import pk.fenvinia.irmnch.irmnch_scapp.rest.ServerSetting;

/**
 * The server stand-in (stubs/server/server.py) for one test: started on a free port with its data
 * in a temporary folder, the app pointed at it, stopped again by {@link #stop()}.
 */
public class ServerStandIn {

    private final Process process;
    private final File data;
    /** The setting before this server: surefire's closed local port, put back by stop(). */
    private final String previous = System.getProperty(ServerSetting.PROPERTY);
    /** Errors the app's observers let through: each would end the app on a device. */
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    public ServerStandIn() throws Exception {
        data = Files.createTempDirectory("scapp-server").toFile();
        process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "0", "--data", data.getPath())
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        String base = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        System.setProperty(ServerSetting.PROPERTY, base);
        crashes.clear();
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    /** What the server holds: state.json (tables "sc" and "otp", then "DeviceInfo"). */
    public JSONObject state() throws Exception {
        File file = new File(data, "state.json");
        return new JSONObject(file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "{}");
    }

    /** The folder the server keeps state.json and images/ in. */
    public File data() {
        return data;
    }

    public void stop() {
        System.setProperty(ServerSetting.PROPERTY, previous);
        RxJavaPlugins.setErrorHandler(null);
        process.destroy();
        try {
            process.waitFor();
            Files.walk(data.toPath()).sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper (where the screens observe the answers) until done says so, for up to 10 s. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            if (!crashes.isEmpty()) {
                throw new AssertionError("the app crashed", crashes.get(0));
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not done within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }
}
