// Stand-in for Fabric (io.fabric.sdk.android, not served by the registry): only the members this
// app calls. No network: with() only records the kits it is given and logs them.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static final String TAG = "Fabric";

    private static volatile Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = Collections.unmodifiableList(kits);
    }

    /**
     * Sets up Fabric with the given kits. Later calls keep the first instance, as the real
     * library does.
     */
    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    List<Kit> list = new ArrayList<>();
                    if (kits != null) {
                        list.addAll(Arrays.asList(kits));
                    }
                    singleton = new Fabric(list);
                    Log.d(TAG, "Initialized with " + list.size() + " kit(s)");
                }
            }
        }
        return singleton;
    }
}
