// Stand-in for Fabric (io.fabric.sdk.android, not served by the registry): only the members this
// app calls. A Kit is what Fabric.with is given; the stand-in only keeps it.
package io.fabric.sdk.android;

public abstract class Kit {
}
