/*
 * Supplies a fragment's argument Bundle as a no-argument Kotlin function for lazy
 * navigation-argument readers, failing rather than returning null.
 */
package org.torneno.wodtimer.ui.fragments.logs.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public ArgumentsProvider(Fragment fragment) {
        // super(0) declares the lambda's arity, since invoke takes no parameters.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(
                    "Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public final Fragment fragment;
}
