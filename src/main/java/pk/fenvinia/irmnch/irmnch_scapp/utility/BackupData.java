/*
 * Copies the app's sc.db database file into a hidden .SC_Export_DB folder on external storage. The
 * backup is named SC_<tag>_<dd-MM-yyyy>.db, so two exports with the same tag on the same day write
 * to the same file and the later one replaces the earlier. When it finishes, exportToSD calls
 * onFinishExport with null on success and "Error backup" on any failure. The listener must be set
 * through setOnBackupListener before exporting, because the callback is made without a null check.
 */
package pk.fenvinia.irmnch.irmnch_scapp.utility;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BackupData {

    public static final String TAG = "BackupDataUtility";

    private  Context context;
    private OnBackupListener onBackupListener;
    private final String data = "//data//pk.fenvinia.irmnch.irmnch_scapp//databases//sc.db";
    private final String dataTemp = "//data//pk.fenvinia.irmnch.irmnch_scapp//databases//sc.db_temp";
    private final String dataPath = "//data//pk.fenvinia.irmnch.irmnch_scapp//databases//";
    private final String dataName = "sc.db";
    private final String dataTempName = "sc.db_temp";
    private final String folderSD = Environment.getExternalStorageDirectory() + "/.SC_Export_DB";

    public BackupData(Context context) {
        this.context = context;
    }

    /**
     * mkdir creates only the last folder in the path, so the storage root must already exist.
     */
    private void createFolder(){
        File folder = new File(folderSD);
        if (!folder.exists()) {
            folder.mkdir();
            System.out.println("create folder");
        }else {
            System.out.println("exits");
        }
    }

    public  void exportToSD(String tag) {
        // Starts as the error text and is cleared only after a full copy, so an unwritable folder
        // or a missing database still reports "Error backup".
        String msg = "Error backup";
        try {

            createFolder();

            File folder = new File(folderSD);

            if (folder.canWrite()) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String dataNameWithOutDot = dataName.replace('.', '_');
                Log.d(TAG, "exportToSD: dataName: "+dataName);
                Log.d(TAG, "exportToSD: dataNameWithOutDot: "+dataNameWithOutDot);
                // For tag "daily" this gives "SC_daily_" plus the day, month and four-digit year
                // joined by dashes, plus ".db".
                String backupDBPath = "SC_"+tag+"_" + sdf.format(new Date()) + ".db";
                Log.d(TAG, "exportToSD: backupDBPath:_first "+backupDBPath );
                Log.d(TAG, "exportToSD: data: " +data);
                File currentDB = context.getDatabasePath(dataName);
                File backupDB = new File(folder, backupDBPath);
                Log.d(TAG, "exportToSD: backupDB: " +backupDB.getName());

                if (currentDB.exists()) {

                    // Both channels close when the block ends, even if the copy throws. The
                    // exception then reaches the outer catch.
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        // Copies the whole source, from position 0 for src.size() bytes, into the
                        // destination, which FileOutputStream has emptied first.
                        dst.transferFrom(src, 0, src.size());
                    }
                    msg = null;
                } else {
                    System.out.println("db not exist");
                }

            }

        } catch (Exception e) {

            e.printStackTrace();
            msg = "Error backup";
        }

        // Runs on every path, success or error, on the thread that called exportToSD.
        onBackupListener.onFinishExport(msg);

    }


    public  void setOnBackupListener(OnBackupListener onBackupListener) {
        this.onBackupListener = onBackupListener;
    }

    public interface OnBackupListener {
        void onFinishExport(String msg);
        void onFinishImport(String msg);
    }


}
