/*
 * Wires DeveloperToolActivity's views with ButterKnife. The constructor looks up the toolbar,
 * seven buttons and the scroll view under a root view and stores them in the activity's fields. It
 * also gives each button a click listener that calls the matching handler method on the activity.
 * unbind reverses this by nulling those fields and removing the listeners, and it may run only
 * once per binding. The binding must be created after the activity's layout is set, because every
 * lookup is required and fails when its id is absent.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeveloperToolActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind clears it, so null marks a
     * binding that has already been released.
     */
    private DeveloperToolActivity target;

    /**
     * Each button is also kept here as a plain View, so unbind can remove its click listener after
     * the activity's typed field has been nulled.
     */
    private View deleteLhvTableView;
    private View deleteAllTablesView;
    private View deleteAllTablesWithoutLhvView;
    private View updateIsync1AllTablesView;
    private View updateIsync0AllTablesView;
    private View updateIsupdate1AllTablesView;
    private View updateIsupdate0AllTablesView;

    @UiThread
    public DeveloperToolActivity_ViewBinding(DeveloperToolActivity activity) {
        // Searches from the window's decor view, so ids anywhere in the activity's content,
        // including the toolbar, are found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DeveloperToolActivity_ViewBinding(final DeveloperToolActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is missing or the view is not a Toolbar; the
        // quoted text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source,  R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One lookup serves both the typed field and the click listener; castView then checks that
        // the view really is a Button before it is stored.
        View view =  Utils.findRequiredView(source, R.id.btn_delete_lhv_table, "field 'btnDeleteLhvTable' and method 'onBtnDeleteLhvTableClicked'");
        target.btnDeleteLhvTable =  Utils.castView(view, R.id.btn_delete_lhv_table, "field 'btnDeleteLhvTable'", Button.class);
        deleteLhvTableView = view;
        // DebouncingOnClickListener drops further taps until the main thread re-enables it, so a
        // quick double tap runs the handler once; the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onBtnDeleteLhvTableClicked();
            }
        });
        // The local variable view is reused for each button, and every button repeats the same
        // sequence: find, cast, remember, attach listener.
        view = Utils.findRequiredView(source,  R.id.btn_delete_all_tables, "field 'btnDeleteAllTables' and method 'onBtnDeleteAllTablesClicked'");
        target.btnDeleteAllTables = Utils.castView(view,  R.id.btn_delete_all_tables, "field 'btnDeleteAllTables'", Button.class);
        deleteAllTablesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onBtnDeleteAllTablesClicked();
            }
        });
        view = Utils.findRequiredView(source,  R.id.btn_delete_all_tables_without_lhv, "field 'btnDeleteAllTablesWithoutLhv' and method 'onBtnDeleteAllWithoutLHVTablesClicked'");
        target.btnDeleteAllTablesWithoutLhv = Utils.castView(view,  R.id.btn_delete_all_tables_without_lhv, "field 'btnDeleteAllTablesWithoutLhv'", Button.class);
        deleteAllTablesWithoutLhvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onBtnDeleteAllWithoutLHVTablesClicked();
            }
        });
        view = Utils.findRequiredView(source,  R.id.btn_update_isync_1_all_tables, "field 'btnUpdateIsync1AllTables' and method 'onBtnUpdateIsync1AllTablesClicked'");
        target.btnUpdateIsync1AllTables = Utils.castView(view,  R.id.btn_update_isync_1_all_tables, "field 'btnUpdateIsync1AllTables'", Button.class);
        updateIsync1AllTablesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onBtnUpdateIsync1AllTablesClicked();
            }
        });
        view = Utils.findRequiredView(source,  R.id.btn_update_isync_0_all_tables, "field 'btnUpdateIsync0AllTables' and method 'onBtnUpdateIsync0AllTablesClicked'");
        target.btnUpdateIsync0AllTables = Utils.castView(view,  R.id.btn_update_isync_0_all_tables, "field 'btnUpdateIsync0AllTables'", Button.class);
        updateIsync0AllTablesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onBtnUpdateIsync0AllTablesClicked();
            }
        });
        view = Utils.findRequiredView(source,  R.id.btn_update_isupdate_1_all_tables, "field 'btnUpdateIsupdate1AllTables' and method 'onBtnUpdateIsUpdate1AllTablesClicked'");
        target.btnUpdateIsupdate1AllTables = Utils.castView(view,  R.id.btn_update_isupdate_1_all_tables, "field 'btnUpdateIsupdate1AllTables'", Button.class);
        updateIsupdate1AllTablesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onBtnUpdateIsUpdate1AllTablesClicked();
            }
        });
        view = Utils.findRequiredView(source,  R.id.btn_update_isupdate_0_all_tables, "field 'btnUpdateIsupdate0AllTables' and method 'onBtnUpdateIsUpdate0AllTablesClicked'");
        target.btnUpdateIsupdate0AllTables = Utils.castView(view,  R.id.btn_update_isupdate_0_all_tables, "field 'btnUpdateIsupdate0AllTables'", Button.class);
        updateIsupdate0AllTablesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onBtnUpdateIsUpdate0AllTablesClicked();
            }
        });
        // The scroll view has no click handler, so only its field is set and no View reference is
        // kept for unbind.
        target.scrollView = Utils.findRequiredViewAsType(source,  R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeveloperToolActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so a repeat call is caught even if a later step
        // throws.
        this.target = null;

        target.toolbar = null;
        target.btnDeleteLhvTable = null;
        target.btnDeleteAllTables = null;
        target.btnDeleteAllTablesWithoutLhv = null;
        target.btnUpdateIsync1AllTables = null;
        target.btnUpdateIsync0AllTables = null;
        target.btnUpdateIsupdate1AllTables = null;
        target.btnUpdateIsupdate0AllTables = null;
        target.scrollView = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer keep the activity reachable; each kept reference is then nulled too.
        deleteLhvTableView.setOnClickListener(null);
        deleteLhvTableView = null;
        deleteAllTablesView.setOnClickListener(null);
        deleteAllTablesView = null;
        deleteAllTablesWithoutLhvView.setOnClickListener(null);
        deleteAllTablesWithoutLhvView = null;
        updateIsync1AllTablesView.setOnClickListener(null);
        updateIsync1AllTablesView = null;
        updateIsync0AllTablesView.setOnClickListener(null);
        updateIsync0AllTablesView = null;
        updateIsupdate1AllTablesView.setOnClickListener(null);
        updateIsupdate1AllTablesView = null;
        updateIsupdate0AllTablesView.setOnClickListener(null);
        updateIsupdate0AllTablesView = null;
    }
}
