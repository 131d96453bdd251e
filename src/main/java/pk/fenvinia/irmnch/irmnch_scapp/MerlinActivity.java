/*
 * Gives subclass screens one Merlin, built in onCreate, on which they register connect, disconnect
 * and bind callbacks. The Merlin is bound only between onResume and onPause.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.novoda.merlin.Bindable;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;

/** A screen that hears of the network coming and going while it is in front. */
public abstract class MerlinActivity extends AppCompatActivity {

    protected Merlin merlin;

    /**
     * Called once from onCreate. The register helpers below use the result, so a subclass must
     * call them only after super.onCreate.
     */
    protected abstract Merlin createMerlin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        merlin = createMerlin();
    }

    protected void registerConnectable(Connectable connectable) {
        merlin.registerConnectable(connectable);
    }

    protected void registerDisconnectable(Disconnectable disconnectable) {
        merlin.registerDisconnectable(disconnectable);
    }

    protected void registerBindable(Bindable bindable) {
        merlin.registerBindable(bindable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding here and unbinding in onPause limit callbacks to the time the screen is in
        // front.
        merlin.bind();
    }

    @Override
    protected void onPause() {
        // Unbinds before super.onPause, so no callback reaches a screen that is already paused.
        merlin.unbind();
        super.onPause();
    }
}
