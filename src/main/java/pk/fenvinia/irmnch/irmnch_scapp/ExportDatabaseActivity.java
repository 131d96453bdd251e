/*
 * Lists files in a hidden export folder on external storage and, after a confirm dialog, sends the
 * tapped file by email through a share chooser. onCreate binds views, puts the stored username in
 * the toolbar title, creates both dialogs and the empty list, and reads "url_string" from the
 * launch intent. It must do all of this before calling prepareLists, which uses each of these.
 * prepareLists fills the list from the folder, shows either the RecyclerView or the no-data text,
 * and installs a tap handler that reuses one confirm dialog. The BackupData callbacks only show a
 * toast with the result.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.adapter.ExportDatabaseAdapter;
import pk.fenvinia.irmnch.irmnch_scapp.model.DatabaseFile;
import pk.fenvinia.irmnch.irmnch_scapp.recyclerview.DividerItemDecoration;
import pk.fenvinia.irmnch.irmnch_scapp.recyclerview.RecyclerTouchListener;
import pk.fenvinia.irmnch.irmnch_scapp.utility.BackupData;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class ExportDatabaseActivity extends AppCompatActivity implements BackupData.OnBackupListener {

    private static final String TAG = "ExportDatabaseActivity";

    /**
     * A single confirm dialog is reused for every tap; each tap replaces its title, text and both
     * click listeners.
     */
    SweetAlertDialog confirmDialog;
    SweetAlertDialog loadingDialog;

    String dialogContent = "";
    String dialogTitle = "";

    /**
     * Used as a temporary while prepareLists builds entries; after the loop it points at the last
     * file added.
     */
    public DatabaseFile databaseFile;
    public List<DatabaseFile> exportedDBList;
    public ExportDatabaseAdapter mAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * urlString is taken from the launch intent and passed through to the adapter; username only
     * feeds the toolbar title.
     */
    String urlString, username;

    /**
     * Any touch while a view has focus hides the soft keyboard first, then the event is still
     * dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            hideSoftKeyboard();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * getCurrentFocus must be non-null here; dispatchTouchEvent checks that before calling.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Builds a send intent for one exported file: the file path becomes a content uri, which the
     * receiving mail app reads under a temporary read grant.
     */
    private void listItemClick(DatabaseFile databaseFile) {
        String exportedDBPath = databaseFile.getFilePath();
        Log.d(TAG, "listItemClick: filePath: " + exportedDBPath);
        File backupDB = new File(exportedDBPath);

        String exportedDBAbsolutePath = databaseFile.getFileAbsolutePath();

        String exportFileName = databaseFile.getFileName();

        // The authority must match a FileProvider declared for this package with that suffix, and
        // the file must lie under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".easyimage", backupDB);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("vnd.android.cursor.dir/email");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"db-exports@mail.example"});
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content uri passed in
        // EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Exported Database Of " + exportFileName);

        // The chooser lets the user pick the sending app each time, even if a default handler is
        // set.
        startActivity(Intent.createChooser(intent, "Send email..."));
    }

    //call below method in onCreate()
    private void prepareLists(String urlString) {
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Loading");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Alert type and button texts are set once here; per-tap code changes only the title,
        // content and listeners.
        confirmDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        confirmDialog.setConfirmText("Yes!");
        confirmDialog.setCancelText("No!");

        String path = (Environment.getExternalStorageDirectory().toString() + "/.SC_Export_DB");
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        // listFiles returns null when the folder does not exist or cannot be read, and that case
        // is handled the same as an empty folder: the list stays empty and the no-data text is
        // shown.
        File[] files = directory.listFiles();
        Log.d("Files", "Size: " + (files == null ? 0 : files.length));

        if (files != null) {
            if (files.length != 0) {
                // Every entry in the folder becomes a list item, with no filter on name or type,
                // and items keep the order listFiles returns, which is unspecified.
                for (int i = 0; i < files.length; i++)
                {
                    databaseFile = new DatabaseFile();
                    Log.d("Files", "FileName:" + files[i].getName());
                    databaseFile.setFileName(files[i].getName());
                    databaseFile.setFilePath(files[i].getPath());
                    databaseFile.setFileAbsolutePath(files[i].getAbsolutePath());

                    exportedDBList.add(databaseFile);
                }
            }
        }

        // The adapter and layout manager are set up only when there is at least one file; an empty
        // list leaves the RecyclerView without an adapter.
        if (!exportedDBList.isEmpty()) {
            tvNoData.setVisibility(View.INVISIBLE);
            mAdapter = new ExportDatabaseAdapter(exportedDBList, urlString);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }
        else{
            tvNoData.setVisibility(View.VISIBLE);
        }

        // The touch listener is added even when the list is empty; with no items there is nothing
        // to tap. The position indexes exportedDBList directly, which works because the adapter
        // was given that same list.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(),
                recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                DatabaseFile db = exportedDBList.get(position);

                dialogTitle = "Send Email?";
                dialogContent = "Do you want to send email?";

                confirmDialog.setTitleText(dialogTitle);
                confirmDialog.setContentText(dialogContent);

                // Replacing the confirm listener on each tap makes "Yes" send the file from the
                // most recent tap, not an earlier one.
                confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();

                        listItemClick(db);
                    }
                });


                confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });

                confirmDialog.show();

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_database);

        ButterKnife.bind(this);

        username = SharedPreferenceHelper.getSharedPreferenceString(this, "username", "default");

        Utility.setUpToolbar(this, toolbar,
                "SC Export Database ( " + username + " )", R.mipmap.ic_launcher);

        confirmDialog = new SweetAlertDialog(this);
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        exportedDBList = new ArrayList<>();

        Bundle extras = getIntent().getExtras();

        // If the extra is absent, "defaultKey" is passed on to the adapter as the url string.
        urlString = extras.getString("url_string", "defaultKey");

        prepareLists(urlString);
    }

    /**
     * A null message means the export succeeded, so a default success text is shown.
     */
    @Override
    public void onFinishExport(String message) {
        if(message == null){
            Log.d(TAG, "onFinishExport: export_success");
            message = "Export success";
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinishImport(String message) {
        // As with export, a null message is treated as success.
        if(message == null) message = "Import success";
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
