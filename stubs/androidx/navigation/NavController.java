// Stand-in for androidx.navigation.NavController.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import q.t.o;
import q.t.u_2;

/**
 * Reads a res/navigation graph, keeps the back stack and shows its top in a NavHostFragment's
 * container: the topmost fragment destination in the container, dialog destinations above it as
 * shown DialogFragments. Carries the obfuscated members the app uses.
 */
public class NavController {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String APP = "http://schemas.android.com/apk/res-auto";

    /** mContext */
    public final Context a_4;
    /** mGraph */
    public NavGraph d;
    /** mBackStack */
    public final Deque<NavBackStackEntry> h_2 = new ArrayDeque<>();

    private final FragmentManager fragmentManager;
    private final int containerId;
    private int graphResId;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            f();
        }
    };

    public NavController(Context context, FragmentManager fragmentManager, int containerId) {
        this.a_4 = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Back pops while more than one destination is on the back stack. */
    public void setOnBackPressedDispatcher(LifecycleOwner owner, OnBackPressedDispatcher dispatcher) {
        dispatcher.addCallback(owner, backCallback);
    }

    /** Reads the graph and shows its start destination, or the destination of the activity's deep link above it. */
    public void setGraph(int graphResId) {
        this.graphResId = graphResId;
        XmlResourceParser parser = a_4.getResources().getXml(graphResId);
        try {
            o node = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String tag = parser.getName();
                if (event == XmlPullParser.END_TAG && (tag.equals("fragment") || tag.equals("dialog"))) {
                    node = d;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                // Each navigation tag makes a new graph that replaces the last one, so nested
                // graphs are lost; the library keeps them as child destinations.
                if (tag.equals("navigation")) {
                    d = new NavGraph(id, parser.getAttributeResourceValue(APP, "startDestination", 0));
                    node = d;
                } else if (tag.equals("fragment") || tag.equals("dialog")) {
                    NavDestination destination = new NavDestination(id, parser.getAttributeValue(ANDROID, "name"), tag.equals("dialog"));
                    d.addDestination(destination);
                    node = destination;
                } else if (tag.equals("action")) {
                    int popUpTo = parser.getAttributeResourceValue(APP, "popUpTo", -1);
                    u_2 options = popUpTo == -1 ? null : new u_2(popUpTo, parser.getAttributeBooleanValue(APP, "popUpToInclusive", false));
                    node.actions.put(id, new q.t.d(parser.getAttributeResourceValue(APP, "destination", 0), options));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException("Cannot read navigation graph " + o.r(a_4, graphResId), e);
        } finally {
            parser.close();
        }
        // The back stack is always rebuilt from the start destination and the intent's extras; the
        // library restores a saved back stack instead.
        h_2.clear();
        h_2.add(new NavBackStackEntry(b(d.startDestination), null));
        handleDeepLink(((Activity) a_4).getIntent());
        a();
    }

    /** A link made by NavDeepLinkBuilder for this graph stacks its destination over the start destination. */
    private void handleDeepLink(Intent intent) {
        int destinationId = intent.getIntExtra(NavDeepLinkBuilder.DESTINATION, 0);
        if (destinationId != 0 && destinationId != d.startDestination && intent.getIntExtra(NavDeepLinkBuilder.GRAPH, 0) == graphResId) {
            h_2.add(new NavBackStackEntry(b(destinationId), intent.getBundleExtra(NavDeepLinkBuilder.ARGUMENTS)));
        }
    }

    /** getCurrentDestination */
    public o c() {
        return h_2.isEmpty() ? null : h_2.getLast().f;
    }

    public NavDestination getCurrentDestination() {
        return (NavDestination) c();
    }

    /** findDestination: one of the graph's destinations, else null. */
    public o b(int destinationId) {
        return d.nodes.get(destinationId);
    }

    /** navigate(destination, args, navOptions, extras): pops as the options say, then pushes and shows the destination. */
    public void e(o destination, Bundle args, u_2 navOptions, Object extras) {
        // Only the pop target and its inclusive flag are used, and extras is never read; the
        // library also applies single-top launches, animations and navigator extras.
        if (navOptions != null && navOptions.b != -1) {
            h(navOptions.b, navOptions.c);
        }
        h_2.add(new NavBackStackEntry(destination, args));
        a();
    }

    /** popBackStack: pops the current destination. */
    public boolean f() {
        return !h_2.isEmpty() && h(c().g, true) && a();
    }

    public boolean navigateUp() {
        return h_2.size() > 1 && f();
    }

    /** popBackStackInternal: pops down to the last entry of the destination (it too when inclusive); false when it is not on the back stack or nothing popped. */
    public boolean h(int destinationId, boolean inclusive) {
        boolean found = false;
        for (NavBackStackEntry entry : h_2) {
            found |= entry.f.g == destinationId;
        }
        if (!found) {
            return false;
        }
        boolean popped = false;
        while (h_2.getLast().f.g != destinationId || inclusive) {
            NavBackStackEntry entry = h_2.removeLast();
            if (entry.fragment instanceof DialogFragment) {
                ((DialogFragment) entry.fragment).dismiss();
            }
            popped = true;
            if (entry.f.g == destinationId) {
                break;
            }
        }
        return popped;
    }

    /**
     * dispatchOnDestinationChanged: brings the screen in line with the back stack (the topmost fragment
     * destination in the container, the dialogs above it shown) and enables back while more than one
     * destination is stacked. False when the back stack is empty.
     */
    public boolean a() {
        NavBackStackEntry base = null;
        for (NavBackStackEntry entry : h_2) {
            if (!((NavDestination) entry.f).dialog) {
                base = entry;
            }
        }
        boolean above = base == null;
        for (NavBackStackEntry entry : h_2) {
            if (entry == base) {
                above = true;
                if (entry.fragment == null) {
                    entry.fragment = instantiate(entry);
                    fragmentManager.replace(containerId, entry.fragment);
                }
            } else if (!((NavDestination) entry.f).dialog) {
                // A covered fragment is dropped, so going back to it builds a new instance without
                // its view state; the library keeps it on the FragmentManager back stack.
                entry.fragment = null;
            } else if (above && entry.fragment == null) {
                entry.fragment = instantiate(entry);
                ((DialogFragment) entry.fragment).show(fragmentManager, "dialog:" + entry.f.g);
            }
        }
        backCallback.setEnabled(h_2.size() > 1);
        return !h_2.isEmpty();
    }

    private Fragment instantiate(NavBackStackEntry entry) {
        try {
            Fragment fragment = (Fragment) Class.forName(((NavDestination) entry.f).className, true, a_4.getClassLoader())
                    .getDeclaredConstructor().newInstance();
            fragment.setArguments(entry.arguments);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the fragment of " + entry.f, e);
        }
    }
}
