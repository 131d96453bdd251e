package pk.fenvinia.irmnch.irmnch_scapp;

import android.content.ContentResolver;
import android.content.SyncRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Robolectric has no sync manager behind ContentResolver.requestSync(SyncRequest), which the
 * sync adapter calls at app start: the request is recorded like the other requestSync forms.
 */
@Implements(ContentResolver.class)
public class SyncRequestShadow extends ShadowContentResolver {

    @Implementation
    protected static void requestSync(SyncRequest request) {
        ContentResolver.requestSync(request.getAccount(), request.getProvider(), request.getBundle());
    }
}
