// Stand-in for Google Maps for Business (com.google.android.m4b.maps, not served by the registry):
// only the members this app calls. Nothing is rendered.
package com.google.android.m4b.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
