/*
 * Loader callbacks for SignInHubActivity: the loader is a zbc built from the activity and all
 * current GoogleApiClient instances, and when it finishes the activity publishes its stored result
 * and closes itself.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import androidx.loader.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

import androidx.loader.app.LoaderManager;

final class zbw implements LoaderManager.LoaderCallbacks {
    final SignInHubActivity zba;

    public zbw(SignInHubActivity activity, zbv unused) {
        zba = activity;
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle bundle) {
        // The id and bundle are not consulted; each call builds a new loader over the API clients
        // that exist at that moment.
        return new zbc(zba, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        Void result = (Void) data;
        SignInHubActivity activity = this.zba;
        // The result code and data come from the activity's static accessors, and setResult must
        // run before finish so the caller receives them.
        activity.setResult(SignInHubActivity.zba(activity), SignInHubActivity.zbb(activity));
        this.zba.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
