package com.router.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the app's page router, which no registry serves. A path names a screen: the intent
 * that navigation() starts has the path as its action, so the screen whose intent filter declares
 * that action opens, with each bundle under its key.
 */
public final class Router {

    private final Context context;
    private Intent intent;

    private Router(Context context) {
        this.context = context;
    }

    public static Router with(Context context) {
        return new Router(context);
    }

    public Router build(String path) {
        intent = new Intent(path).setPackage(context.getPackageName());
        return this;
    }

    public Router withBundle(String key, Bundle bundle) {
        intent.putExtra(key, bundle);
        return this;
    }

    /** Skips the interceptors; this stand-in has none. */
    public Router greenChannel() {
        return this;
    }

    public void navigation() {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
