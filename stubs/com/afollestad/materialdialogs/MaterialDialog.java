// Stand-in for material-dialogs' com.afollestad.materialdialogs.MaterialDialog (the served 0.9.x
// needs the pre-androidx support library): the Builder calls the app makes, on a platform
// android.app.AlertDialog with a multi-choice list. The negative button cancels the dialog, so the
// cancel listener hears it as well as a back press or a touch outside.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class MaterialDialog {
    private final Builder builder;
    private final boolean[] checked;
    private final AlertDialog dialog;

    private MaterialDialog(final Builder builder) {
        this.builder = builder;
        checked = new boolean[builder.items.length];
        if (builder.selectedIndices != null) {
            for (Integer index : builder.selectedIndices) {
                checked[index] = true;
            }
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMultiChoiceItems(builder.items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                        onToggled(which, isChecked);
                    }
                })
                .setOnCancelListener(builder.cancelListener)
                .setOnDismissListener(builder.dismissListener);
        if (builder.positiveText != null) {
            alert.setPositiveButton(builder.positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    onPositive();
                }
            });
        }
        if (builder.negativeText != null) {
            alert.setNegativeButton(builder.negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Cancelling calls the cancel listener and then the dismiss listener, whereas
                    // in material-dialogs the negative button dismisses without cancelling, so its
                    // cancel listener is not told.
                    dialogInterface.cancel();
                }
            });
        }
        dialog = alert.create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /** The indices of the checked items, in ascending order. */
    public Integer[] getSelectedIndices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                indices.add(i);
            }
        }
        return indices.toArray(new Integer[0]);
    }

    private CharSequence[] getSelectedTexts(Integer[] indices) {
        CharSequence[] texts = new CharSequence[indices.length];
        for (int i = 0; i < indices.length; i++) {
            texts[i] = builder.items[indices[i]];
        }
        return texts;
    }

    // With alwaysCallMultiChoiceCallback the callback hears every toggle and may undo it by
    // returning false; otherwise it hears the selection when the positive button is pressed.
    private void onToggled(int which, boolean isChecked) {
        checked[which] = isChecked;
        if (builder.alwaysCallMultiChoiceCallback && builder.multiChoiceCallback != null) {
            Integer[] indices = getSelectedIndices();
            if (!builder.multiChoiceCallback.onSelection(this, indices, getSelectedTexts(indices))) {
                checked[which] = !isChecked;
                dialog.getListView().setItemChecked(which, !isChecked);
            }
        }
    }

    private void onPositive() {
        if (!builder.alwaysCallMultiChoiceCallback && builder.multiChoiceCallback != null) {
            Integer[] indices = getSelectedIndices();
            builder.multiChoiceCallback.onSelection(this, indices, getSelectedTexts(indices));
        }
        if (builder.onPositive != null) {
            builder.onPositive.onClick(this, DialogAction.POSITIVE);
        }
    }

    public interface ListCallbackMultiChoice {
        boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence[] items = new CharSequence[0];
        private Integer[] selectedIndices;
        private ListCallbackMultiChoice multiChoiceCallback;
        private boolean alwaysCallMultiChoiceCallback;
        private SingleButtonCallback onPositive;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;
        private boolean canceledOnTouchOutside = true;
        private CharSequence positiveText;
        private CharSequence negativeText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        /** The items at selectedIndices start checked. */
        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, ListCallbackMultiChoice callback) {
            this.selectedIndices = selectedIndices;
            this.multiChoiceCallback = callback;
            return this;
        }

        public Builder alwaysCallMultiChoiceCallback() {
            alwaysCallMultiChoiceCallback = true;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.dialog.show();
            return materialDialog;
        }
    }
}
