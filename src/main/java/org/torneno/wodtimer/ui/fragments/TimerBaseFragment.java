/*
 * Gives fragments two navigation helpers that act only when the node returned by the
 * NavController's c() has the expected id g. navigateToAction resolves the given directions
 * against a node taken from the controller and merges default and caller arguments. It then either
 * navigates to the resolved destination or uses the options' b and c values. popBackStackIfCurrent
 * calls f() under the same id check.
 */
package org.torneno.wodtimer.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import q.t.o;
import q.t.p_2;
import q.t.u_2;

import kotlin.jvm.internal.Intrinsics;

public class TimerBaseFragment extends Fragment {
    // Navigates only while the current destination is the given one, so repeated taps do not navigate twice.
    public final void navigateToAction(int currentId, p_2 directions) {
        // A null directions object throws through checkNotNullParameter.
        if (directions != null) {
            NavController navController = NavHostFragment.findNavController(this);
            o currentDestination = navController.c();
            if (currentDestination != null && currentDestination.g == currentId) {
                int actionId = directions.b();
                Bundle args = directions.a();
                o currentNode = null;
                // The lookup node is field d when h_2 is empty, otherwise field f of h_2's last
                // entry. If that node is null, IllegalStateException is thrown.
                if (navController.h_2.isEmpty()) {
                    currentNode = navController.d;
                } else {
                    currentNode = navController.h_2.getLast().f;
                }
                if (currentNode != null) {
                    q.t.d navAction = currentNode.q(actionId);
                    u_2 navOptions = null;
                    Bundle combinedArgs = null;
                    int targetId = actionId;
                    // When q finds an action for the id, its a, b and c supply the target id,
                    // options and default arguments. Otherwise the id itself is used as the
                    // destination id, with no options.
                    if (navAction != null) {
                        u_2 actionOptions = navAction.b;
                        int actionDestinationId = navAction.a;
                        Bundle defaultArgs = navAction.c;
                        if (defaultArgs != null) {
                            // Defaults are copied into a new Bundle, so the putAll of caller
                            // arguments below does not change the action's own Bundle.
                            Bundle copiedArgs = new Bundle();
                            copiedArgs.putAll(defaultArgs);
                            combinedArgs = copiedArgs;
                        }
                        navOptions = actionOptions;
                        targetId = actionDestinationId;
                    }
                    if (args != null) {
                        if (combinedArgs == null) {
                            combinedArgs = new Bundle();
                        }
                        // Caller arguments override defaults key by key: defaults {x=1} plus args
                        // {x=2, y=3} give {x=2, y=3}.
                        combinedArgs.putAll(args);
                    }
                    // A target id of 0 is accepted only with options whose b is not -1. In that
                    // case h(b, c) is called, a() follows only if it returns true, and no
                    // destination lookup happens.
                    if (targetId == 0 && navOptions != null && navOptions.b != -1) {
                        if (navController.h(navOptions.b, navOptions.c)) {
                            navController.a();
                        }
                    } else if (targetId != 0) {
                        o destination = navController.b(targetId);
                        if (destination == null) {
                            String destinationName = o.r(navController.a_4, targetId);
                            // When the id came from an action, the message names both the missing
                            // destination and that action.
                            if (navAction != null) {
                                throw new IllegalArgumentException("Navigation destination " + destinationName + " referenced from action " + o.r(navController.a_4, actionId) + " cannot be found from the current destination " + currentNode);
                            }
                            throw new IllegalArgumentException("Navigation action/destination " + destinationName + " cannot be found from the current destination " + currentNode);
                        }
                        navController.e(destination, combinedArgs, navOptions, null);
                    } else {
                        throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                    }
                } else {
                    throw new IllegalStateException("no current navigation node");
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(directions, "action");
            throw null;
        }
    }

    public final void popBackStackIfCurrent(int currentId) {
        NavController navController = NavHostFragment.findNavController(this);
        o currentDestination = navController.c();
        if (currentDestination != null && currentDestination.g == currentId) {
            navController.f();
        }
    }
}
