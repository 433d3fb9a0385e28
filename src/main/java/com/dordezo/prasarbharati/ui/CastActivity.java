/*
 * Base activity that fetches the shared Cast context in onCreate and keeps it, with a CastHelper
 * created for each instance, in public fields. Any RuntimeException from getSharedInstance is
 * rethrown unchanged.
 */
package com.dordezo.prasarbharati.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.CastContext;

import cast.CastHelper;

public class CastActivity extends AppCompatActivity {

    public final CastHelper castHelper = new CastHelper();
    public CastContext castContext;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            castContext = CastContext.getSharedInstance(this);
        } catch (RuntimeException e) {
            // Any error here is fatal. We simply crash.
            throw e;
        }
    }


}
