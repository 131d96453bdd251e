/*
 * Binds a HistoryActivity's toolbar, collapsible group rows, form EditTexts and submit button to
 * the views of its layout, and sends their clicks and one text change to the activity's handler
 * methods. The constructor looks up each required view in the source tree and stores it in the
 * activity's field. For views that get a handler, it also keeps its own reference so unbind can
 * detach the listener later. unbind clears the activity's fields and every listener the
 * constructor attached, and it can run only once per binding.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity and, for each view that received a listener, the view itself; views
 * bound without a handler, such as the family-size fields, get no field here because there is
 * nothing to detach from them.
 */
public class HistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; a null value is what marks this
     * binding as already released.
     */
    private HistoryActivity target;

    private View viewLlSocioEcoGroup;

    private View viewLlBirthHistoryGroup;

    private View viewLlBreastfeedingGroup;

    private View viewLlDietaryHistoryGroup;

    private View viewEtReferredBy;

    /**
     * Kept so unbind can pass the very same watcher instance to removeTextChangedListener; a
     * different TextWatcher object would not match, and this one would stay attached to the
     * EditText.
     */
    private TextWatcher viewEtReferredByTextWatcher;

    private View viewEtDeliveryAt;

    private View viewEtDeliveryBy;

    private View viewEtTerm;

    private View viewEtSourceIncome;

    private View viewEtEarlyInitiationWithOneHour;

    private View viewEtExclusiveBreastfeedingUptoSixMonth;

    private View viewEtBreastfeedingUpto;

    private View viewEtDietaryHabit;

    private View viewEtTimeOfMeal;

    private View viewEtTypeOfMeal;

    private View viewEtComplementaryDietAfterBirth;

    private View viewBtnSubmit;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs, or every required lookup below fails.
     */
    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws an IllegalStateException quoting its description string
     * when the id is absent from source, and castView throws when the view has another class. So a
     * layout change that drops or retypes any of these ids fails here at bind time, not later when
     * the field is used.
     */
    @UiThread
    public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
        this.target = target;

        // Reused for every view that also needs a listener: each is found once, cast into the
        // activity field, saved in this binding, then given its listener, all before the next
        // lookup overwrites it.
        View view;
        target.toolbarHistory = Utils.findRequiredViewAsType(source, R.id.toolbar_history, "field 'toolbarHistory'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.ll_socio_eco_group, "field 'llSocioEcoGroup' and method 'onLlSocioEcoGroupClicked'");
        target.llSocioEcoGroup = Utils.castView(view, R.id.ll_socio_eco_group, "field 'llSocioEcoGroup'", LinearLayout.class);
        viewLlSocioEcoGroup = view;
        // DebouncingOnClickListener ignores clicks that arrive before it has been re-enabled on
        // the main thread, so a quick double tap reaches onLlSocioEcoGroupClicked only once; the
        // same applies to every click listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLlSocioEcoGroupClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birth_history_group, "field 'llBirthHistoryGroup' and method 'onLlBirthHistoryGroupClicked'");
        target.llBirthHistoryGroup = Utils.castView(view, R.id.ll_birth_history_group, "field 'llBirthHistoryGroup'", LinearLayout.class);
        viewLlBirthHistoryGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLlBirthHistoryGroupClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_breastfeeding_group, "field 'llBreastfeedingGroup' and method 'onLlBreastfeedingGroupClicked'");
        target.llBreastfeedingGroup = Utils.castView(view, R.id.ll_breastfeeding_group, "field 'llBreastfeedingGroup'", LinearLayout.class);
        viewLlBreastfeedingGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLlBreastfeedingGroupClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dietary_history_group, "field 'llDietaryHistoryGroup' and method 'onLlDietaryHistoryGroupClicked'");
        target.llDietaryHistoryGroup = Utils.castView(view, R.id.ll_dietary_history_group, "field 'llDietaryHistoryGroup'", LinearLayout.class);
        viewLlDietaryHistoryGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLlDietaryHistoryGroupClicked();
            }
        });
        // The four RelativeLayout containers are bound without listeners; only the four
        // LinearLayout groups above carry click handlers.
        target.rlSocioEcoGroup = Utils.findRequiredViewAsType(source, R.id.rl_socio_eco_group, "field 'rlSocioEcoGroup'", RelativeLayout.class);
        target.rlBirthHistoryGroup = Utils.findRequiredViewAsType(source, R.id.rl_birth_history_group, "field 'rlBirthHistoryGroup'", RelativeLayout.class);
        target.rlBreastfeedingGroup = Utils.findRequiredViewAsType(source, R.id.rl_breastfeeding_group, "field 'rlBreastfeedingGroup'", RelativeLayout.class);
        target.rlDietaryHistoryGroup = Utils.findRequiredViewAsType(source, R.id.rl_dietary_history_group, "field 'rlDietaryHistoryGroup'", RelativeLayout.class);
        // etReferredBy is the one view with two handlers: its description string names both
        // methods so a missing id reports each, and the same view receives both a click listener
        // and a text watcher.
        view = Utils.findRequiredView(source, R.id.et_referred_by, "field 'etReferredBy', method 'onEtReferredByClicked', and method 'afterReferredBy'");
        target.etReferredBy = Utils.castView(view, R.id.et_referred_by, "field 'etReferredBy'", EditText.class);
        viewEtReferredBy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtReferredByClicked();
            }
        });
        // Only afterTextChanged forwards to the activity, passing the Editable after each change,
        // including changes made through setText; the other two callbacks are left empty.
        viewEtReferredByTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterReferredBy(editable);
            }
        };
        ((TextView) view).addTextChangedListener(viewEtReferredByTextWatcher);
        // No handler is bound to this field, so a single typed lookup is enough and nothing is
        // saved for unbind.
        target.etFamilyIncome = Utils.findRequiredViewAsType(source, R.id.et_family_income, "field 'etFamilyIncome'", EditText.class);
        // The delivery, term and source-income fields, like the breastfeeding and dietary fields
        // after them, each follow the same find, cast, save and listen sequence and forward clicks
        // to a handler named after the field.
        view = Utils.findRequiredView(source, R.id.et_delivery_at, "field 'etDeliveryAt' and method 'onEtDeliveryAtClicked'");
        target.etDeliveryAt = Utils.castView(view, R.id.et_delivery_at, "field 'etDeliveryAt'", EditText.class);
        viewEtDeliveryAt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtDeliveryAtClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_delivery_by, "field 'etDeliveryBy' and method 'onEtDeliveryByClicked'");
        target.etDeliveryBy = Utils.castView(view, R.id.et_delivery_by, "field 'etDeliveryBy'", EditText.class);
        viewEtDeliveryBy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtDeliveryByClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_term, "field 'etTerm' and method 'onEtTermClicked'");
        target.etTerm = Utils.castView(view, R.id.et_term, "field 'etTerm'", EditText.class);
        viewEtTerm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtTermClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_source_income, "field 'etSourceIncome' and method 'onEtSourceIncomeClicked'");
        target.etSourceIncome = Utils.castView(view, R.id.et_source_income, "field 'etSourceIncome'", EditText.class);
        viewEtSourceIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtSourceIncomeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_early_initiation_with_one_hour, "field 'etEarlyInitiationWithOneHour' and method 'onEtEarlyInitiationWithOneHourClicked'");
        target.etEarlyInitiationWithOneHour = Utils.castView(view, R.id.et_early_initiation_with_one_hour, "field 'etEarlyInitiationWithOneHour'", EditText.class);
        viewEtEarlyInitiationWithOneHour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtEarlyInitiationWithOneHourClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_exclusive_breastfeeding_upto_six_month, "field 'etExclusiveBreastfeedingUptoSixMonth' and method 'onEtExclusiveBreastfeedingUptoSixMonthClicked'");
        target.etExclusiveBreastfeedingUptoSixMonth = Utils.castView(view, R.id.et_exclusive_breastfeeding_upto_six_month, "field 'etExclusiveBreastfeedingUptoSixMonth'", EditText.class);
        viewEtExclusiveBreastfeedingUptoSixMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtExclusiveBreastfeedingUptoSixMonthClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_breastfeeding_upto, "field 'etBreastfeedingUpto' and method 'onEtBreastfeedingUptoClicked'");
        target.etBreastfeedingUpto = Utils.castView(view, R.id.et_breastfeeding_upto, "field 'etBreastfeedingUpto'", EditText.class);
        viewEtBreastfeedingUpto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtBreastfeedingUptoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_dietary_habit, "field 'etDietaryHabit' and method 'onEtDietaryHabitClicked'");
        target.etDietaryHabit = Utils.castView(view, R.id.et_dietary_habit, "field 'etDietaryHabit'", EditText.class);
        viewEtDietaryHabit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtDietaryHabitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_time_of_meal, "field 'etTimeOfMeal' and method 'onEtTimeOfMealClicked'");
        target.etTimeOfMeal = Utils.castView(view, R.id.et_time_of_meal, "field 'etTimeOfMeal'", EditText.class);
        viewEtTimeOfMeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtTimeOfMealClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_type_of_meal, "field 'etTypeOfMeal' and method 'onEtTypeOfMealClicked'");
        target.etTypeOfMeal = Utils.castView(view, R.id.et_type_of_meal, "field 'etTypeOfMeal'", EditText.class);
        viewEtTypeOfMeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtTypeOfMealClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_complementary_diet_after_birth, "field 'etComplementaryDietAfterBirth' and method 'onEtComplementaryDietAfterBirthClicked'");
        target.etComplementaryDietAfterBirth = Utils.castView(view, R.id.et_complementary_diet_after_birth, "field 'etComplementaryDietAfterBirth'", EditText.class);
        viewEtComplementaryDietAfterBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEtComplementaryDietAfterBirthClicked();
            }
        });
        // These three fields, like etFamilyIncome, have no handlers and so are bound by a direct
        // typed lookup only.
        target.etFamilySize = Utils.findRequiredViewAsType(source, R.id.et_family_size, "field 'etFamilySize'", EditText.class);
        target.etNumberOfChild = Utils.findRequiredViewAsType(source, R.id.et_number_of_child, "field 'etNumberOfChild'", EditText.class);
        target.etAgeGapBetweenChild = Utils.findRequiredViewAsType(source, R.id.et_age_gap_between_child, "field 'etAgeGapBetweenChild'", EditText.class);
        // The submit button is bound last; its click goes to the activity's onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        this.viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    /**
     * The order matters: target is copied to a local and nulled before anything else, so a second
     * call throws "Bindings already cleared." instead of touching released views.
     */
    @Override
    @CallSuper
    public void unbind() {
        HistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the view tree, and any later use
        // of these fields fails with a NullPointerException instead of acting on detached views.
        target.toolbarHistory = null;
        target.llSocioEcoGroup = null;
        target.llBirthHistoryGroup = null;
        target.llBreastfeedingGroup = null;
        target.llDietaryHistoryGroup = null;
        target.rlSocioEcoGroup = null;
        target.rlBirthHistoryGroup = null;
        target.rlBreastfeedingGroup = null;
        target.rlDietaryHistoryGroup = null;
        target.etReferredBy = null;
        target.etFamilyIncome = null;
        target.etDeliveryAt = null;
        target.etDeliveryBy = null;
        target.etTerm = null;
        target.etSourceIncome = null;
        target.etEarlyInitiationWithOneHour = null;
        target.etExclusiveBreastfeedingUptoSixMonth = null;
        target.etBreastfeedingUpto = null;
        target.etDietaryHabit = null;
        target.etTimeOfMeal = null;
        target.etTypeOfMeal = null;
        target.etComplementaryDietAfterBirth = null;
        target.etFamilySize = null;
        target.etNumberOfChild = null;
        target.etAgeGapBetweenChild = null;
        target.btnSubmit = null;

        // Each saved view has its listener set to null before the reference is dropped; the
        // anonymous listeners capture target, so leaving them attached would keep the activity
        // reachable from the views.
        viewLlSocioEcoGroup.setOnClickListener(null);
        viewLlSocioEcoGroup = null;
        viewLlBirthHistoryGroup.setOnClickListener(null);
        viewLlBirthHistoryGroup = null;
        viewLlBreastfeedingGroup.setOnClickListener(null);
        viewLlBreastfeedingGroup = null;
        viewLlDietaryHistoryGroup.setOnClickListener(null);
        viewLlDietaryHistoryGroup = null;
        // The watcher removal must come before either field is nulled: it needs the view to call
        // on and the original watcher instance to match.
        viewEtReferredBy.setOnClickListener(null);
        ((TextView) viewEtReferredBy).removeTextChangedListener(viewEtReferredByTextWatcher);
        viewEtReferredByTextWatcher = null;
        viewEtReferredBy = null;
        viewEtDeliveryAt.setOnClickListener(null);
        viewEtDeliveryAt = null;
        viewEtDeliveryBy.setOnClickListener(null);
        viewEtDeliveryBy = null;
        viewEtTerm.setOnClickListener(null);
        viewEtTerm = null;
        viewEtSourceIncome.setOnClickListener(null);
        viewEtSourceIncome = null;
        viewEtEarlyInitiationWithOneHour.setOnClickListener(null);
        viewEtEarlyInitiationWithOneHour = null;
        viewEtExclusiveBreastfeedingUptoSixMonth.setOnClickListener(null);
        viewEtExclusiveBreastfeedingUptoSixMonth = null;
        viewEtBreastfeedingUpto.setOnClickListener(null);
        viewEtBreastfeedingUpto = null;
        viewEtDietaryHabit.setOnClickListener(null);
        viewEtDietaryHabit = null;
        viewEtTimeOfMeal.setOnClickListener(null);
        viewEtTimeOfMeal = null;
        viewEtTypeOfMeal.setOnClickListener(null);
        viewEtTypeOfMeal = null;
        viewEtComplementaryDietAfterBirth.setOnClickListener(null);
        viewEtComplementaryDietAfterBirth = null;
        this.viewBtnSubmit.setOnClickListener(null);
        this.viewBtnSubmit = null;
    }
}
