/*
 * Shows the days-tasks layout and does nothing else when created.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ViewDaysTasksActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_days_tasks);
    }
}
