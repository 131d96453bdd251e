/*
 * Dialog fragment that shows a single-choice list and reports the picked item to its host
 * activity. The host must implement AlertPositiveListener, which is checked in onAttach. The
 * arguments must hold "position" for the preselected row, "str_array" for the labels and "et_id"
 * for an id string that is passed back unchanged. Tapping a row sends the list's checked position
 * and that id to the host, then closes the dialog, so there is no separate OK button.
 */
package pk.fenvinia.irmnch.irmnch_scapp.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ListView;

public class AlertDialogRadio extends DialogFragment {
    public static String TAG = "AlertDialogRadio";
    AlertPositiveListener listener;
    /**
     * Static, so it is shared by all instances; the dialog built last sets the id reported by any
     * of them.
     */
    public static String editTextId = "";


    public interface AlertPositiveListener {
        void onPositiveClick(int position, String etId);
    }

    DialogInterface.OnClickListener itemClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            Log.d(TAG, "onClick: which: "+which);
            AlertDialog ad = (AlertDialog) dialog;
            ListView lv = ad.getListView();
            // Reads the list's checked position instead of using which.
            int checked_pos = lv.getCheckedItemPosition();
            listener.onPositiveClick(checked_pos,editTextId);
            dialog.dismiss();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the AlertPositiveListener so we can send events to the host
            listener = (AlertPositiveListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement AlertPositiveListener");
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments must be non-null here. A position of -1 shows the list with no row
        // preselected.
        int position = getArguments().getInt("position");
        final String[] str_array = getArguments().getStringArray("str_array");
        editTextId = getArguments().getString("et_id");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setSingleChoiceItems(str_array, position, itemClickListener);

        return builder.create();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }
}
