package pk.fenvinia.irmnch.irmnch_scapp.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Database export: the app's sc.db is copied to the export folder under the user's name. */
@RunWith(RobolectricTestRunner.class)
public class BackupDataTest {

    @Test
    public void exportCopiesTheDatabaseUnderTheTagAndDate() throws Exception {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("sc.db");
        db.getParentFile().mkdirs();
        byte[] content = {1, 2, 3, 4};
        Files.write(db.toPath(), content);

        final String[] result = {"not called"};
        BackupData backup = new BackupData(RuntimeEnvironment.getApplication());
        backup.setOnBackupListener(new BackupData.OnBackupListener() {
            @Override
            public void onFinishExport(String msg) {
                result[0] = msg;
            }

            @Override
            public void onFinishImport(String msg) {
            }
        });
        backup.exportToSD("lhv1");

        assertNull(result[0]);
        String name = "SC_lhv1_" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + ".db";
        File copy = new File(Environment.getExternalStorageDirectory() + "/.SC_Export_DB", name);
        assertArrayEquals(content, Files.readAllBytes(copy.toPath()));
    }
}
