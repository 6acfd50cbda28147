/*
 * Receives control broadcasts and passes on only three exact action strings, dropping every other
 * action. A null intent, a null action or a null context ends the call without forwarding
 * anything, and the receiver returns nothing.
 */
package org.torneno.wodtimer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.shared.common.util.AppActions;

/**
 * Forwards the three notification actions RESUME, PAUSE and QUIT, each unchanged, to AppActions.sendAction together
 * with the context.
 */
public final class ControlActionsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = (intent != null) ? intent.getAction() : null;
        if (action != null) {
            // The switch narrows by String.hashCode first, but every case still checks equals. A
            // different string with a matching hash breaks out of the switch and is ignored.
            switch (action.hashCode()) {
                case 1741053862:
                    if (action.equals("org.torneno.wodtimer.action.NOTIFY.RESUME")) {
                        // A matched action that arrives with no context is dropped instead of
                        // forwarded.
                        if (context != null) {
                            AppActions.sendAction(context, action);
                            return;
                        }
                        return;
                    }
                    break;
                case 1578219325:
                    if (action.equals("org.torneno.wodtimer.action.NOTIFY.PAUSE")) {
                        if (context != null) {
                            AppActions.sendAction(context, action);
                            return;
                        }
                        return;
                    }
                    break;
                case 1574979592:
                    if (action.equals("org.torneno.wodtimer.action.NOTIFY.QUIT")) {
                        if (context != null) {
                            AppActions.sendAction(context, action);
                            return;
                        }
                        return;
                    }
                    break;
            }
        }
    }
}
