/*
 * AdListener subclass that overrides no callbacks; its constructor ignores the context.
 */
package com.privevan.filemanager.activities;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class FullAdListener extends AdListener {

    public FullAdListener(Context context) {
    }
}
