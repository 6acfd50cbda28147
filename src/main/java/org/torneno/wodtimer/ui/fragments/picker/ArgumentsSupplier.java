/*
 * Wraps a Fragment as a zero-argument Kotlin function returning the Bundle held in its field i,
 * failing with IllegalStateException when that is null; PickerDialogFragment passes it to
 * NavArgsLazy.
 */
package org.torneno.wodtimer.ui.fragments.picker;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsSupplier
	extends Lambda<Bundle> implements Function0<Bundle> {
	@Override
	public final Bundle invoke() {
		Bundle arguments = fragment.i;
		if(arguments == null) {
			throw new IllegalStateException("Fragment " + fragment + " has null arguments");
		} else {
			return arguments;
		}
	}

	public ArgumentsSupplier(Fragment fragment) {
		// Arity 0 matches Function0.
		super(0);
		this.fragment = fragment;
	}

	public final Fragment fragment;
}
