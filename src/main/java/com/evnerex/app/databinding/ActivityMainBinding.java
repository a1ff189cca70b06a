/*
 * Wraps the activity_main layout so callers get each of its views as a typed, non-null field
 * instead of calling findViewById themselves. Callers either inflate the layout through one of the
 * two inflate methods, which pass the new root to bind, or call bind on a root they already have.
 * bind looks up every required view under that root and throws on the first one that is absent. It
 * then hands all of them, with the root cast to ConstraintLayout, to the private constructor, so
 * every instance has all fields set.
 */
package com.evnerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evnerex.app.R;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * Holds the same View object that was passed to bind. The cast in bind means the layout's root
     * must be a ConstraintLayout, or bind throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Each of these fields is set once in the constructor from a lookup that bind has already
     * checked for null, so none of them is ever null.
     */
    public final BottomNavigationView bottomNav;
    public final MaterialCardView bottomNavCard;
    public final ImageButton btnMenu;
    public final ImageButton btnShare;
    public final View dot1;
    public final View dot2;
    public final View dot3;
    public final LinearLayout dotsRow;
    public final FrameLayout fabContainer;
    public final View fabGlowRing;
    public final FloatingActionButton fabReload;
    public final View glowInner;
    public final View glowOuter;
    public final ImageView logoTopBar;
    public final ImageView offlineIcon;
    public final LinearLayout offlineLayout;
    public final ProgressBar progressBar;
    public final Button retryButton;
    public final ImageView splashLogo;
    public final FrameLayout splashOverlay;
    public final TextView splashWordmark;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout topBar;
    public final View topBarDivider;
    public final WebView webView;

    /**
     * Only bind calls this constructor. Seven parameters share the plain View type (the three
     * dots, fabGlowRing, glowInner, glowOuter and topBarDivider). Swapping any two of them in
     * bind's call would still compile and would bind the wrong views, so the argument order must
     * match the parameter order exactly.
     */
    private ActivityMainBinding(
            ConstraintLayout rootView,
            BottomNavigationView bottomNav,
            MaterialCardView bottomNavCard,
            ImageButton btnMenu,
            ImageButton btnShare,
            View dot1,
            View dot2,
            View dot3,
            LinearLayout dotsRow,
            FrameLayout fabContainer,
            View fabGlowRing,
            FloatingActionButton fabReload,
            View glowInner,
            View glowOuter,
            ImageView logoTopBar,
            ImageView offlineIcon,
            LinearLayout offlineLayout,
            ProgressBar progressBar,
            Button retryButton,
            ImageView splashLogo,
            FrameLayout splashOverlay,
            TextView splashWordmark,
            SwipeRefreshLayout swipeRefresh,
            LinearLayout topBar,
            View topBarDivider,
            WebView webView) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.bottomNavCard = bottomNavCard;
        this.btnMenu = btnMenu;
        this.btnShare = btnShare;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dotsRow = dotsRow;
        this.fabContainer = fabContainer;
        this.fabGlowRing = fabGlowRing;
        this.fabReload = fabReload;
        this.glowInner = glowInner;
        this.glowOuter = glowOuter;
        this.logoTopBar = logoTopBar;
        this.offlineIcon = offlineIcon;
        this.offlineLayout = offlineLayout;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.splashLogo = splashLogo;
        this.splashOverlay = splashOverlay;
        this.splashWordmark = splashWordmark;
        this.swipeRefresh = swipeRefresh;
        this.topBar = topBar;
        this.topBarDivider = topBarDivider;
        this.webView = webView;
    }

    /**
     * Implements ViewBinding by returning the root view held by this object.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root gets no layout params from a container and is not attached to
     * anything. The caller is expected to place it, for example by passing getRoot() to
     * setContentView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly and would throw NullPointerException.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent. A
        // non-null parent is still used to build the root's layout params. Attaching is done
        // separately below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in alphabetical order of their ids and stops at the first one that is
     * missing. So if several views are absent, the exception names only the first missing one
     * alphabetically. rootView itself is searched along with its descendants.
     */
    public static ActivityMainBinding bind(View rootView) {
        // A single id variable is reassigned before each lookup, so missingId always receives the
        // id that just failed.
        int id;

        id = R.id.bottomNav;
        // findChildViewById returns a generic type, so the assignment casts its result. A view
        // that exists under this id but has an incompatible class fails with ClassCastException
        // rather than the NullPointerException used for a missing view.
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
        if (bottomNav == null) throw missingId(rootView, id);

        id = R.id.bottomNavCard;
        MaterialCardView bottomNavCard = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavCard == null) throw missingId(rootView, id);

        id = R.id.btnMenu;
        ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
        if (btnMenu == null) throw missingId(rootView, id);

        id = R.id.btnShare;
        ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
        if (btnShare == null) throw missingId(rootView, id);

        id = R.id.dot1;
        View dot1 = ViewBindings.findChildViewById(rootView, id);
        if (dot1 == null) throw missingId(rootView, id);

        id = R.id.dot2;
        View dot2 = ViewBindings.findChildViewById(rootView, id);
        if (dot2 == null) throw missingId(rootView, id);

        id = R.id.dot3;
        View dot3 = ViewBindings.findChildViewById(rootView, id);
        if (dot3 == null) throw missingId(rootView, id);

        id = R.id.dotsRow;
        LinearLayout dotsRow = ViewBindings.findChildViewById(rootView, id);
        if (dotsRow == null) throw missingId(rootView, id);

        id = R.id.fabContainer;
        FrameLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
        if (fabContainer == null) throw missingId(rootView, id);

        id = R.id.fabGlowRing;
        View fabGlowRing = ViewBindings.findChildViewById(rootView, id);
        if (fabGlowRing == null) throw missingId(rootView, id);

        id = R.id.fabReload;
        FloatingActionButton fabReload = ViewBindings.findChildViewById(rootView, id);
        if (fabReload == null) throw missingId(rootView, id);

        id = R.id.glowInner;
        View glowInner = ViewBindings.findChildViewById(rootView, id);
        if (glowInner == null) throw missingId(rootView, id);

        id = R.id.glowOuter;
        View glowOuter = ViewBindings.findChildViewById(rootView, id);
        if (glowOuter == null) throw missingId(rootView, id);

        id = R.id.logoTopBar;
        ImageView logoTopBar = ViewBindings.findChildViewById(rootView, id);
        if (logoTopBar == null) throw missingId(rootView, id);

        id = R.id.offlineIcon;
        ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
        if (offlineIcon == null) throw missingId(rootView, id);

        id = R.id.offlineLayout;
        LinearLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
        if (offlineLayout == null) throw missingId(rootView, id);

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) throw missingId(rootView, id);

        id = R.id.retryButton;
        Button retryButton = ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) throw missingId(rootView, id);

        id = R.id.splashLogo;
        ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
        if (splashLogo == null) throw missingId(rootView, id);

        id = R.id.splashOverlay;
        FrameLayout splashOverlay = ViewBindings.findChildViewById(rootView, id);
        if (splashOverlay == null) throw missingId(rootView, id);

        id = R.id.splashWordmark;
        TextView splashWordmark = ViewBindings.findChildViewById(rootView, id);
        if (splashWordmark == null) throw missingId(rootView, id);

        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) throw missingId(rootView, id);

        id = R.id.topBar;
        LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar == null) throw missingId(rootView, id);

        id = R.id.topBarDivider;
        View topBarDivider = ViewBindings.findChildViewById(rootView, id);
        if (topBarDivider == null) throw missingId(rootView, id);

        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) throw missingId(rootView, id);

        // The ConstraintLayout cast is applied only after every child lookup has succeeded, so a
        // missing child is reported before a wrong root type.
        return new ActivityMainBinding(
                (ConstraintLayout) rootView,
                bottomNav,
                bottomNavCard,
                btnMenu,
                btnShare,
                dot1,
                dot2,
                dot3,
                dotsRow,
                fabContainer,
                fabGlowRing,
                fabReload,
                glowInner,
                glowOuter,
                logoTopBar,
                offlineIcon,
                offlineLayout,
                progressBar,
                retryButton,
                splashLogo,
                splashOverlay,
                splashWordmark,
                swipeRefresh,
                topBar,
                topBarDivider,
                webView);
    }

    /**
     * Returns the exception instead of throwing it, so each call site can write throw
     * missingId(...). The compiler then knows that path ends, and the local variable is definitely
     * assigned afterward. getResourceName throws Resources.NotFoundException if the id is not a
     * known resource, and that exception would replace this one.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        // The message carries the full resource name that getResourceName returns, in
        // package:type/entry form, rather than the raw integer id.
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
