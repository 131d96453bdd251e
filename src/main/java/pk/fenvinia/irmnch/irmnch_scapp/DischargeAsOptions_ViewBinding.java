/*
 * Binds DischargeAsOptions's toolbar and four buttons with ButterKnife, and routes each button's
 * click to its handler on the activity: check-up, history, discharge and death. The constructor
 * must run after the layout is set, because every lookup is required and throws when its id is
 * absent. unbind clears the fields and listeners, and it can run only once.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DischargeAsOptions_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; serves as the marker of a live binding.
     */
    private DischargeAsOptions target;

    /**
     * Plain View references to the four buttons, kept so unbind can remove their listeners after
     * the typed fields are nulled.
     */
    private View checkUpView;
    private View historyView;
    private View dischargeView;
    private View deathView;

    @UiThread
    public DischargeAsOptions_ViewBinding(DischargeAsOptions activity) {
        // Searches from the window's decor view, so the toolbar and buttons are found anywhere in
        // the activity's content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DischargeAsOptions_ViewBinding(final DischargeAsOptions target, View source) {
        this.target = target;


        target.toolbar = Utils.findRequiredViewAsType(source,  R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source,  R.id.btn_check_up, "field 'btnCheckUp' and method 'onBtnCheckUpClicked'");
        target.btnCheckUp =  Utils.castView(view,  R.id.btn_check_up, "field 'btnCheckUp'", Button.class);
        checkUpView = view;
        // Repeat taps are dropped until the main thread re-enables the listener, so a quick double
        // tap starts the check-up flow once. The clicked view is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clicked) {
                target.onBtnCheckUpClicked();
            }
        });
        view = Utils.findRequiredView(source,  R.id.btn_history, "field 'btnHistory' and method 'onBtnHistoryClicked'");
        target.btnHistory = Utils.castView(view,  R.id.btn_history, "field 'btnHistory'", Button.class);
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clicked) {
                target.onBtnHistoryClicked();
            }
        });
        view =  Utils.findRequiredView(source,  R.id.btn_discharge, "field 'btnDischarge' and method 'onBtnDischargeClicked'");
        target.btnDischarge = Utils.castView(view,  R.id.btn_discharge, "field 'btnDischarge'", Button.class);
        dischargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clicked) {
                target.onBtnDischargeClicked();
            }
        });
        view =  Utils.findRequiredView(source,  R.id.btn_death, "field 'btnDeath' and method 'onBtnDeathClicked'");
        target.btnDeath =  Utils.castView(view,  R.id.btn_death, "field 'btnDeath'", Button.class);
        deathView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clicked) {
                // The death button is wired like the others, so its taps reach onBtnDeathClicked.
                target.onBtnDeathClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DischargeAsOptions target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btnCheckUp = null;
        target.btnHistory = null;
        target.btnDischarge = null;
        target.btnDeath = null;

        // Removing the listeners releases the anonymous classes that hold the activity, so the
        // views stop keeping it reachable; each kept reference is then nulled.
        checkUpView.setOnClickListener(null);
        checkUpView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        dischargeView.setOnClickListener(null);
        dischargeView = null;
        deathView.setOnClickListener(null);
        deathView = null;
    }
}
