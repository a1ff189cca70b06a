/*
 * Robolectric tests that start MainActivity from the app's launcher intent and check how it reacts
 * to connectivity, page callbacks, taps and menus. Network state is faked through the shadow
 * ConnectivityManager before each launch. The tests then call the activity's WebViewClient
 * callbacks directly and assert on view visibility, loaded URLs, started intents and animator
 * state. The property getters below look the views up again on every access, so each always reads
 * the current activity. Tests that watch the splash or bounce animation pause the Choreographer
 * first, so frames advance only when the main looper is idled.
 */
package com.evnerex.app

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * All page URLs are built on this base, which the activity treats as its own host when sorting
     * in-app pages from outside links.
     */
    private val site = "https://app-site.example/"
    private val home = site + "index.html"
    private val videos = site + "videos.html"
    private val linked = site + "linked.html"
    private val app = RuntimeEnvironment.getApplication()
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Set only by launch, so every test must call launch before touching any getter below.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val webView get() = view<WebView>(R.id.webView)
    private val client get() = shadowOf(webView).webViewClient
    private val offline get() = view<View>(R.id.offlineLayout).visibility
    private val splash get() = view<View>(R.id.splashOverlay).visibility

    /**
     * The `!!` turns a missing view into an immediate test failure instead of a later null
     * dereference.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /**
     * A fresh capabilities object is used each time, so going offline means attaching one with no
     * INTERNET capability to the active network.
     */
    private fun setOnline(online: Boolean) {
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Connectivity is set before setup(), so the activity already sees it during creation. The
     * assertion also confirms that the manifest's launcher entry points at MainActivity.
     */
    private fun launch(online: Boolean = true) {
        setOnline(online)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * Moves the paused main looper's clock forward by the given time, 1000 ms by default, and runs
     * every task that falls due.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the 700 ms minimum pass on a paused Choreographer, then plays the splash exit out. */
    private fun finishSplashWait() {
        repeat(6) { idle(100) } // a paused Choreographer draws one frame an idle
        assertEquals(1f, view<View>(R.id.splashOverlay).alpha) // no exit animation yet
        // This brings the idled time to 800 ms, past the 700 ms minimum, though the exit animation
        // cannot play until the Choreographer is unpaused.
        idle(200)
        ShadowChoreographer.setPaused(false)
        idle()
        assertEquals(View.GONE, splash)
    }

    /**
     * Only the URL and the main-frame flag vary between tests; the method, gesture and header
     * values are fixed.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A host-lookup failure, used by every test that needs a load error.
     */
    private val error = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    /**
     * performClick returns true only when a click listener is attached, so this also checks that
     * the view is wired up.
     */
    private fun tap(id: Int) = assertTrue(view<View>(id).performClick())

    /**
     * Takes the started intent off the shadow's queue, so each call sees the next one and a later
     * assertNull proves nothing more was started.
     */
    private fun startedView(): Intent = shadowOf(activity).nextStartedActivity.also {
        assertEquals(Intent.ACTION_VIEW, it.action)
    }

    @Test
    fun launchAndSplash() {
        ShadowChoreographer.setPaused(true)
        launch()
        // The home page is requested as soon as the activity starts online.
        assertEquals(home, shadowOf(webView).lastLoadedUrl)
        client.onPageFinished(webView, home)
        finishSplashWait()
    }

    @Test
    fun homePageShowsProgressThenContent() {
        launch()
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        assertEquals(View.VISIBLE, splash) // the minimum time is over, but the page has not finished
        client.onPageStarted(webView, home, null)
        assertEquals(View.VISIBLE, view<View>(R.id.progressBar).visibility)
        client.onPageFinished(webView, home)
        idle()
        assertEquals(View.GONE, view<View>(R.id.progressBar).visibility)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, splash)
    }

    @Test
    fun offlineAtStartShowsOfflineViewAndClosesSplash() {
        ShadowChoreographer.setPaused(true)
        launch(online = false)
        // When offline at start, nothing is loaded into the WebView at all.
        assertNull(shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, offline)
        assertEquals(View.INVISIBLE, webView.visibility)
        finishSplashWait()
    }

    @Test
    fun bottomNavTabsLoadTheirPagesAndBounce() {
        ShadowChoreographer.setPaused(true) // so that the bounce can be caught midway
        launch()
        val nav = view<BottomNavigationView>(R.id.bottomNav)
        // The map keeps its insertion order, so home is tapped last and becomes the last loaded
        // URL checked further down.
        mapOf(
            R.id.nav_videos to videos, R.id.nav_articles to site + "articles.html",
            R.id.nav_resources to site + "resources.html", R.id.nav_services to site + "services%20(2).html",
            R.id.nav_home to home
        ).forEach { (id, url) ->
            tap(id)
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            // Five 20 ms steps on the paused Choreographer draw only a few frames, which catches
            // the scale animation before it settles back.
            repeat(5) { idle(20) }
            assertTrue("tapped item bounces", nav.findViewById<View>(id)!!.scaleX > 1f)
            idle()
        }
        // While offline, tapping a tab still selects it but shows the offline view instead of
        // loading, so the last URL stays at home.
        setOnline(false)
        tap(R.id.nav_videos)
        assertEquals(View.VISIBLE, offline)
        assertEquals(R.id.nav_videos, nav.selectedItemId)
        assertEquals(home, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun linksToOtherHostsGoToAnOutsideApp() {
        launch()
        // A page on the app's own host returns false, leaving the WebView to load it, and starts
        // nothing.
        assertFalse(client.shouldOverrideUrlLoading(webView, request(site + "about.html")))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://other.example/x")))
        assertEquals(Uri.parse("https://other.example/x"), startedView().data)
        // With activity checks on, starting an intent that no app resolves throws. The call still
        // returns true and the WebView's last URL stays at home.
        shadowOf(app).checkActivities(true) // now no app takes the link
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://other.example/x")))
        assertEquals(home, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun onlyMainFrameErrorsShowOfflineView() {
        launch()
        // Errors from sub-resources such as images are ignored.
        client.onReceivedError(webView, request(site + "logo.png", mainFrame = false), error)
        assertEquals(View.GONE, offline)
        client.onPageStarted(webView, home, null)
        client.onReceivedError(webView, request(home), error)
        client.onPageFinished(webView, home) // the WebView still finishes the failed page
        idle()
        assertEquals(View.VISIBLE, offline)
        assertEquals(View.INVISIBLE, webView.visibility)
        assertEquals(View.GONE, splash)
        // A later load that finishes without an error hides the offline view again.
        client.onPageStarted(webView, home, null)
        client.onPageFinished(webView, home)
        idle()
        assertEquals(View.GONE, offline)
    }

    @Test
    fun pullToRefreshReloadsOrShowsOffline() {
        launch()
        val swipe = view<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The refresh listener has no public getter, so it is read by reflection from
        // SwipeRefreshLayout's private field.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        assertEquals(1, shadowOf(webView).reloadInvocations)
        setOnline(false)
        // Setting the spinner on first makes it visible that the offline branch stops it rather
        // than leaving it spinning.
        swipe.isRefreshing = true
        listener.onRefresh()
        assertFalse(swipe.isRefreshing)
        assertEquals(View.VISIBLE, offline)
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun retryLoadsLastRequestedPage() {
        launch()
        tap(R.id.nav_videos)
        // Loading straight into the WebView skips the activity's own record, so retry goes back to
        // the last tab URL rather than this page.
        webView.loadUrl(linked)
        tap(R.id.retryButton)
        assertEquals(videos, shadowOf(webView).lastLoadedUrl)
        setOnline(false)
        tap(R.id.retryButton)
        assertEquals(View.VISIBLE, offline)
        assertEquals(videos, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun reloadButtonSpinsAndReloads() {
        launch()
        tap(R.id.fabReload)
        assertEquals(1, shadowOf(webView).reloadInvocations)
        idle()
        // After idling, the spin animation has finished at one full turn.
        assertEquals(360f, view<View>(R.id.fabReload).rotation)
        setOnline(false)
        tap(R.id.fabReload)
        assertEquals(View.VISIBLE, offline)
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun logoScrollsPageToTop() {
        launch()
        tap(R.id.logoTopBar)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("window.scrollTo({top:0"))
    }

    @Test
    fun shareSendsPageUrlOrLastRequested() {
        // Starting offline means no page is loaded, so the first share falls back to the last
        // requested URL, which is home.
        launch(online = false)
        fun sharedText(): String? {
            tap(R.id.btnShare)
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals(activity.getString(R.string.menu_share), chooser.getStringExtra(Intent.EXTRA_TITLE))
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
            assertEquals(activity.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT))
            return send.getStringExtra(Intent.EXTRA_TEXT)
        }
        assertEquals(home, sharedText())
        // Once the WebView has a URL, share uses it in place of the requested one.
        webView.loadUrl(linked)
        assertEquals(linked, sharedText())
    }

    @Test
    fun overflowMenuOpensBrowserAndAbout() {
        launch()
        webView.loadUrl(linked)
        fun pick(id: Int) {
            tap(R.id.btnMenu)
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            // The menu must hold exactly these two items in this order.
            assertEquals(listOf(R.id.action_open_browser, R.id.action_about), (0 until popup.menu.size()).map { popup.menu.getItem(it).itemId })
            assertTrue(shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id)))
        }
        pick(R.id.action_open_browser)
        assertEquals(Uri.parse(linked), startedView().data)

        // The about dialog is opened twice so both buttons are tried, and each must dismiss it.
        for (button in listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE)) {
            pick(R.id.action_about)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(activity.getString(R.string.about_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            assertEquals(activity.getString(R.string.about_body), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertTrue(dialog.getButton(button).performClick())
            idle()
            assertFalse(dialog.isShowing)
        }
        // Exactly one of the two about buttons opens the site's base URL. The following assertNull
        // shows the other starts nothing.
        assertEquals(Uri.parse(site), startedView().data)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backOnlineReloadsOnlyFromOfflineView() {
        launch()
        tap(R.id.nav_videos)
        webView.loadUrl(linked)
        // Exactly one network callback is registered.
        val callback = shadowOf(cm).networkCallbacks.single()
        // While the page view is showing, regaining the network changes nothing: the WebView keeps
        // its URL and no snackbar appears.
        callback.onAvailable(cm.activeNetwork!!)
        idle()
        assertEquals(linked, shadowOf(webView).lastLoadedUrl)
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text))

        // A main-frame error switches to the offline view. The next onAvailable then reloads the
        // last requested tab URL, not the linked page, and shows the back-online snackbar.
        client.onReceivedError(webView, request(linked), error)
        callback.onAvailable(cm.activeNetwork!!)
        idle()
        assertEquals(videos, shadowOf(webView).lastLoadedUrl)
        val text = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals(activity.getString(R.string.back_online), text.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.bg_dark), text.currentTextColor)
    }

    @Suppress("DEPRECATION")
    @Test
    fun backStepsThroughHistoryThenLeaves() {
        launch()
        // Two history entries let the first back press go back one step. The second back press has
        // no history left and finishes the activity.
        shadowOf(webView).pushEntryToHistory(home)
        shadowOf(webView).pushEntryToHistory(videos)
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun destroyStopsAnimatorsTimersAndCallback() {
        // Launching offline with the Choreographer paused leaves the splash still waiting when
        // destroy runs.
        ShadowChoreographer.setPaused(true)
        launch(online = false)
        assertEquals(1, shadowOf(cm).networkCallbacks.size)
        // Destroy must unregister the network callback.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
        // After unpausing and idling, the splash is still visible and no animator runs. This shows
        // destroy cancelled the pending splash timer and all animations.
        ShadowChoreographer.setPaused(false)
        idle()
        assertEquals(View.VISIBLE, splash)
        assertEquals(0, ValueAnimator.getCurrentAnimationsCount())
    }
}
