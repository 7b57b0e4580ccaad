/*
 * Looks up the device's city once per call, on the caller's thread. It checks the coarse-location
 * permission, then walks the enabled providers and reverse-geocodes the first cached fix the
 * geocoder can name. It reports the locality and postal code. Every path ends in exactly one
 * listener call, either success or failure.
 */
package app.weather.data.repo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.shared.account.AppContext;

import java.io.IOException;
import java.util.List;

import app.common.helper.util.RequestOptions;
import location.city.lookup.model.LocateError;
import location.city.lookup.model.LocateListener;
import location.city.lookup.model.LocateResult;

/** Finds the device's city from the platform's last known location, where the app may read it. */
public final class LocationClient {
    public void requestLocation(LocateListener listener, RequestOptions options) {
        // A null options object falls back to the application context.
        Context context = options == null ? AppContext.getContext() : options.context;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onFailure(new LocateError("no location permission"));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The true argument limits the walk to enabled providers.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // A provider with no cached fix is skipped rather than ending the search.
            if (location == null) {
                continue;
            }
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // A null or empty result moves on to the next provider.
                if (addresses != null && !addresses.isEmpty()) {
                    // Address may leave locality or postal code null, and they are passed on as
                    // they are.
                    listener.onSuccess(new LocateResult(addresses.get(0).getLocality(), addresses.get(0).getPostalCode()));
                    return;
                }
            } catch (IOException e) {
                // An IOException ends the search at once, without trying the remaining providers.
                listener.onFailure(new LocateError(e.getMessage()));
                return;
            }
        }
        listener.onFailure(new LocateError("no location"));
    }
}
