// Stand-in for versioninfo's saschpe.android.versioninfo.widget.VersionInfoDialogFragment (not
// served): a platform DialogFragment whose AlertDialog shows the icon, title, version and owner it
// is given. The ids of the committed saschpe.android.versioninfo.R are not in the app's resource
// table, so the dialog is built without them.
package saschpe.android.versioninfo.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

public class VersionInfoDialogFragment extends DialogFragment {
    private static final String TITLE = "title";
    private static final String VERSION = "version";
    private static final String OWNER = "owner";
    private static final String IMAGE = "image";

    public static VersionInfoDialogFragment newInstance(String title, String version, String owner, int imageId) {
        Bundle arguments = new Bundle();
        arguments.putString(TITLE, title);
        arguments.putString(VERSION, version);
        arguments.putString(OWNER, owner);
        arguments.putInt(IMAGE, imageId);
        VersionInfoDialogFragment fragment = new VersionInfoDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setIcon(arguments.getInt(IMAGE))
                .setTitle(arguments.getString(TITLE))
                .setMessage("Version " + arguments.getString(VERSION) + "\n\u00a9 "
                        + Calendar.getInstance().get(Calendar.YEAR) + " " + arguments.getString(OWNER))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
