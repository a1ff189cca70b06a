/*
 * Hosts a WebView that shows pages from one site, with a custom splash overlay, a progress bar, an
 * offline screen and a bottom navigation bar that switches between fixed page addresses. onCreate
 * starts the first load, and the WebViewClient callbacks move the UI between progress, content and
 * offline views. They also report readiness to the splash logic. The splash overlay leaves only
 * once both contentReady and minSplashTimeElapsed are true, which trySettleSplash checks from
 * either the page callbacks or a delayed handler post. Navigation, retry and reload paths check
 * connectivity first and fall back to showOffline, and a default network callback reloads
 * currentUrl when a network appears while the offline view is up. Looping animators are kept so
 * they can be cancelled when the splash closes and in onDestroy.
 */
package com.evnerex.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.material.snackbar.Snackbar
import com.evnerex.app.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Every page address is built by appending a file name to this value, and the About dialog
     * opens it directly, so it must keep its trailing slash.
     */
    private val baseUrl = "https://app-site.example/"
    private val homeUrl = baseUrl + "index.html"
    private val videosUrl = baseUrl + "videos.html"
    private val articlesUrl = baseUrl + "articles.html"
    private val resourcesUrl = baseUrl + "resources.html"
    private val servicesUrl = baseUrl + "services%20(2).html"

    /**
     * Compared for exact equality with the request host in shouldOverrideUrlLoading, so a
     * subdomain or any other host is sent outside the app.
     */
    private val allowedHost = "app-site.example"
    /**
     * Last address passed to loadPage, used by retry and reconnect, and by share and
     * open-in-browser when the WebView reports no URL; swipe and FAB reloads and in-page link
     * clicks do not change it.
     */
    private var currentUrl = homeUrl

    /**
     * All splash-timing posts go through this handler, so onDestroy can drop them in one call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Guards dismissSplash so the fade-out runs once, even though trySettleSplash is reached from
     * several callbacks.
     */
    private var splashDismissed = false
    /**
     * Set when a page finishes, when a main-frame error arrives, or when the app starts offline,
     * and never cleared.
     */
    private var contentReady = false
    private var minSplashTimeElapsed = false
    /**
     * Set by a main-frame error and cleared when the next page starts, so onPageFinished knows
     * whether to keep the offline view.
     */
    private var mainFrameFailed = false
    /**
     * Splash-only loops that stopSplashLoops cancels; fabGlowAnimators keeps running until
     * onDestroy.
     */
    private val glowAnimators = mutableListOf<Animator>()
    private val fabGlowAnimators = mutableListOf<Animator>()
    private val dotAnimators = mutableListOf<Animator>()
    /**
     * Assigned just before registration so onDestroy can unregister it.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Only one bob loop exists at a time; startOfflineBob cancels and replaces it.
     */
    private var offlineBobAnimator: ObjectAnimator? = null

    companion object {
        /**
         * Example: a page finishing at 300 ms waits until the 700 ms post fires, while one
         * finishing at 1200 ms dismisses the splash at once because the flag is already set.
         */
        private const val MIN_SPLASH_DURATION_MS = 700L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate for the splash-screen library to take
        // over the launch theme.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The WebViewClient has to be attached before loadPage below, or the first load's start,
        // finish and error callbacks would be missed.
        setupWebView()
        setupSwipeRefresh()
        setupBottomNav()
        setupRetry()
        setupTopBar()
        setupFab()
        registerNetworkCallback()
        startFabGlowPulse()

        // Logo pops in
        playSplashIntro()

        // Keep splash at least this long even if page loads fast
        mainHandler.postDelayed({
            minSplashTimeElapsed = true
            trySettleSplash()
        }, MIN_SPLASH_DURATION_MS)

        // When offline at launch, no page callback will ever arrive, so readiness is set here
        // directly; the splash still waits for the minimum time.
        if (isOnline()) {
            loadPage(homeUrl)
        } else {
            showOffline()
            contentReady = true
            trySettleSplash()
        }
    }

    private fun setupWebView() {
        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load same-host links itself. Any other URL,
            // including schemes with no host where url.host is null, goes to an ACTION_VIEW
            // activity and returns true so the WebView stays put. If no activity can handle it,
            // the exception is ignored.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url
                if (url.host == allowedHost) return false
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, url))
                } catch (e: Exception) {
                }
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Clearing the flag lets a successful reload after an error show content again.
                mainFrameFailed = false
                showProgress()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
                binding.swipeRefresh.isRefreshing = false
                // A failed main frame still finishes, so keep the offline view that the error showed.
                if (!mainFrameFailed) showContent()
                // Readiness is set on success and on failure alike, so the splash cannot wait
                // forever on an error page.
                contentReady = true
                trySettleSplash()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame errors switch to the offline view; failed subresources such as
                // images leave the page shown.
                if (request.isForMainFrame) {
                    mainFrameFailed = true
                    hideProgress()
                    binding.swipeRefresh.isRefreshing = false
                    showOffline()
                    contentReady = true
                    trySettleSplash()
                }
            }
        }
    }

    /**
     * The only place that records currentUrl; reload() calls bypass it and keep the previous
     * value.
     */
    private fun loadPage(url: String) {
        currentUrl = url
        binding.webView.loadUrl(url)
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeResources(R.color.accent_green)
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // When offline, the page is not reloaded, so the spinner is stopped here instead of in
            // onPageFinished.
            if (isOnline()) {
                binding.webView.reload()
            } else {
                binding.swipeRefresh.isRefreshing = false
                showOffline()
            }
        }
    }

    private fun setupBottomNav() {
        // The listener returns true even when offline, so the tapped tab is highlighted while the
        // offline view shows.
        binding.bottomNav.setOnItemSelectedListener { item ->
            binding.bottomNav.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            animateNavItem(item.itemId)
            val url = when (item.itemId) {
                R.id.nav_home -> homeUrl
                R.id.nav_videos -> videosUrl
                R.id.nav_articles -> articlesUrl
                R.id.nav_resources -> resourcesUrl
                R.id.nav_services -> servicesUrl
                else -> homeUrl
            }
            if (isOnline()) loadPage(url) else showOffline()
            true
        }
    }

    /** Bounce/press animation for the tapped bottom-nav item. */
    private fun animateNavItem(itemId: Int) {
        // The index assumes the menu order home, videos, articles, resources, services; unknown
        // ids return without animating.
        val index = when (itemId) {
            R.id.nav_home -> 0
            R.id.nav_videos -> 1
            R.id.nav_articles -> 2
            R.id.nav_resources -> 3
            R.id.nav_services -> 4
            else -> return
        }
        // runCatching covers the cast of the bottom bar's first child to ViewGroup, and any
        // failure simply skips the bounce. The inner return leaves animateNavItem because
        // runCatching is inline.
        runCatching {
            val menuView = binding.bottomNav.getChildAt(0) as ViewGroup
            val itemView = menuView.getChildAt(index) ?: return
            // Cancelling and resetting scale first makes rapid taps restart the bounce from 1.0
            // instead of from a mid-animation scale.
            itemView.animate().cancel()
            itemView.scaleX = 1f
            itemView.scaleY = 1f
            itemView.animate()
                .scaleX(1.15f).scaleY(1.15f)
                .setDuration(120)
                .setInterpolator(OvershootInterpolator())
                .withEndAction {
                    itemView.animate().scaleX(1f).scaleY(1f).setDuration(120).start()
                }
                .start()
        }
    }

    private fun setupRetry() {
        binding.retryButton.setOnClickListener { button ->
            button.animate()
                .scaleX(0.92f).scaleY(0.92f).setDuration(80)
                .withEndAction {
                    button.animate().scaleX(1f).scaleY(1f).setDuration(120)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                }.start()
            // Retry loads currentUrl rather than calling reload, so it works even when the WebView
            // never loaded a page.
            if (isOnline()) loadPage(currentUrl) else showOffline()
        }
    }

    private fun setupFab() {
        binding.fabReload.setOnClickListener { fab ->
            fab.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            fab.animate()
                .rotationBy(360f).setDuration(500)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
            // Unlike retry, this reloads whatever the WebView currently shows.
            if (isOnline()) binding.webView.reload() else showOffline()
        }
    }

    private fun setupTopBar() {
        binding.logoTopBar.setOnClickListener { logo ->
            logo.animate().scaleX(0.8f).scaleY(0.8f).setDuration(80).withEndAction {
                logo.animate().scaleX(1f).scaleY(1f).setDuration(150)
                    .setInterpolator(OvershootInterpolator()).start()
            }.start()
            // Scrolls the page itself to the top through JavaScript; no result is needed, so the
            // callback is null.
            binding.webView.evaluateJavascript("window.scrollTo({top:0,behavior:'smooth'});", null)
        }

        binding.btnShare.setOnClickListener {
            // The WebView's own URL reflects in-page navigation, so it is preferred, with
            // currentUrl used only when it is null.
            val url = binding.webView.url ?: currentUrl
            val share = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
                putExtra(Intent.EXTRA_TEXT, url)
            }
            startActivity(Intent.createChooser(share, getString(R.string.menu_share)))
        }

        binding.btnMenu.setOnClickListener { anchor ->
            PopupMenu(this, anchor).apply {
                menuInflater.inflate(R.menu.top_overflow_menu, menu)
                setOnMenuItemClickListener { item -> onTopMenuItemSelected(item) }
                show()
            }
        }
    }

    /**
     * Returning true marks the click as handled by the popup; unknown items return false.
     */
    private fun onTopMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_open_browser -> {
                val url = binding.webView.url ?: currentUrl
                // runCatching keeps a device with no matching activity from crashing on this tap.
                runCatching {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                true
            }
            R.id.action_about -> {
                showAboutDialog()
                true
            }
            else -> false
        }
    }

    private fun showAboutDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.about_title)
            .setMessage(R.string.about_body)
            .setPositiveButton(R.string.visit_website) { dialog, _ ->
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl))) }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showOffline() {
        // The fade-in runs only on the first call, so repeated calls do not flash the layout, but
        // the shake and bob below restart on every call.
        if (binding.offlineLayout.visibility != View.VISIBLE) {
            binding.offlineLayout.alpha = 0f
            binding.offlineLayout.visibility = View.VISIBLE
            binding.offlineLayout.animate().alpha(1f).setDuration(250).start()
        }
        // INVISIBLE rather than GONE keeps the WebView laid out underneath the offline screen.
        binding.webView.visibility = View.INVISIBLE
        animateOfflineIconShake()
        startOfflineBob()
    }

    private fun showContent() {
        if (binding.offlineLayout.visibility == View.VISIBLE) {
            // The view becomes GONE only after the fade, and alpha is reset so a later plain
            // visibility change would show it fully opaque.
            binding.offlineLayout.animate().alpha(0f).setDuration(250).withEndAction {
                binding.offlineLayout.visibility = View.GONE
                binding.offlineLayout.alpha = 1f
            }.start()
            stopOfflineBob()
        }
        binding.webView.visibility = View.VISIBLE
    }

    private fun animateOfflineIconShake() {
        val icon = binding.offlineIcon
        // Resetting translation makes an interrupted shake start from rest. The keyframes are
        // pixel offsets whose amplitude decays 14, 10, 4 over 500 ms.
        icon.translationX = 0f
        ObjectAnimator.ofFloat(
            icon, View.TRANSLATION_X,
            0f, -14f, 14f, -10f, 10f, -4f, 4f, 0f
        ).apply {
            duration = 500
            start()
        }
    }

    private fun startOfflineBob() {
        // Without cancelling, two infinite animators would fight over translationY and the old one
        // would never stop.
        offlineBobAnimator?.cancel()
        offlineBobAnimator = ObjectAnimator.ofFloat(binding.offlineIcon, View.TRANSLATION_Y, 0f, -14f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun stopOfflineBob() {
        offlineBobAnimator?.cancel()
        offlineBobAnimator = null
        // Cancel leaves the icon wherever it stopped, so translation is zeroed explicitly.
        binding.offlineIcon.translationY = 0f
    }

    private fun showProgress() {
        binding.progressBar.alpha = 0f
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.animate().alpha(1f).setDuration(150).start()
    }

    private fun hideProgress() {
        // Visibility changes to GONE only in the end action, so the bar fades out before it leaves
        // the layout.
        binding.progressBar.animate().alpha(0f).setDuration(150).withEndAction {
            binding.progressBar.visibility = View.GONE
        }.start()
    }

    /**
     * Reports only whether the active network declares internet capability; reachability of the
     * site itself is not tested.
     */
    private fun isOnline(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun registerNetworkCallback() {
        runCatching {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Network callbacks do not arrive on the main thread, so view access is posted
                    // to the UI thread.
                    runOnUiThread {
                        // Reloading only while the offline screen is visible means a network
                        // switch during normal browsing does not interrupt the page.
                        if (binding.offlineLayout.visibility == View.VISIBLE) {
                            Snackbar.make(binding.root, R.string.back_online, Snackbar.LENGTH_SHORT)
                                .setBackgroundTint(ContextCompat.getColor(this@MainActivity, R.color.accent_green))
                                .setTextColor(ContextCompat.getColor(this@MainActivity, R.color.bg_dark))
                                .show()
                            // The resulting onPageStarted and onPageFinished calls clear
                            // mainFrameFailed and then hide the offline view through showContent.
                            loadPage(currentUrl)
                        }
                    }
                }
            }
            networkCallback = callback
            cm.registerDefaultNetworkCallback(callback)
        }
    }

    // ─── Splash intro: logo pop → wordmark → dots ───────────

    private fun playSplashIntro() {
        val logo = binding.splashLogo
        val wordmark = binding.splashWordmark
        val dots = binding.dotsRow
        val glowOuter = binding.glowOuter
        val glowInner = binding.glowInner

        // Initial states
        logo.scaleX = 0.3f
        logo.scaleY = 0.3f
        logo.alpha = 0f
        wordmark.alpha = 0f
        // The wordmark starts 24 px low to match the start value of its rise animation.
        wordmark.translationY = 24f
        dots.alpha = 0f
        glowOuter.alpha = 0f
        glowInner.alpha = 0f

        // Logo pops in with overshoot
        val logoAnim = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(logo, View.SCALE_X, 0.3f, 1f),
                ObjectAnimator.ofFloat(logo, View.SCALE_Y, 0.3f, 1f),
                ObjectAnimator.ofFloat(logo, View.ALPHA, 0f, 1f)
            )
            duration = 550
            // A tension of 2.2 makes the logo swell noticeably past full size before settling at
            // 1.0.
            interpolator = OvershootInterpolator(2.2f)
        }

        // Wordmark rises
        val wordmarkAnim = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(wordmark, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(wordmark, View.TRANSLATION_Y, 24f, 0f)
            )
            duration = 400
            startDelay = 280
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Dots fade in
        val dotsAnim = ObjectAnimator.ofFloat(dots, View.ALPHA, 0f, 1f).apply {
            duration = 300
            startDelay = 480
        }

        // Glow fades in
        val glowAnim = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(glowOuter, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(glowInner, View.ALPHA, 0f, 1f)
            )
            duration = 400
            startDelay = 120
        }

        AnimatorSet().apply {
            // The children keep their own start delays, so this produces a stagger. Logo 0–550 ms,
            // glow 120–520 ms, wordmark 280–680 ms, dots 480–780 ms.
            playTogether(logoAnim, wordmarkAnim, dotsAnim, glowAnim)
            start()
        }

        // Continuous glow pulse + dot bounce (idle loops)
        mainHandler.postDelayed({
            // The loops start at 550 ms, when the logo pop ends and after the glow fade-in has
            // finished at 520 ms, so both never drive the glow alpha at once.
            startGlowPulse()
            startDotsLoop()
        }, 550)
    }

    /** Pulsing glow on the FAB. */
    private fun startFabGlowPulse() {
        // The FAB pulse is independent of the splash and is cancelled only in onDestroy.
        fabGlowAnimators += pulseAnimator(binding.fabGlowRing, 1500, 0)
    }

    private fun startGlowPulse() {
        glowAnimators += pulseAnimator(binding.glowOuter, 1600, 0)
        glowAnimators += pulseAnimator(binding.glowInner, 1400, 150)
    }

    /**
     * Builds three separate infinite animators for scale and alpha, starts each one, and returns
     * them so the caller can cancel them. With reverse mode, a 1600 ms duration gives a 3200 ms
     * grow-and-shrink cycle. The inner ring's 1400 ms and 150 ms delay keep the two rings out of
     * phase.
     */
    private fun pulseAnimator(target: View, durationMs: Long, delay: Long): List<Animator> {
        val scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 1.25f)
        val scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 1.25f)
        val alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.9f, 0.25f)
        val animators = listOf(scaleX, scaleY, alpha)
        animators.forEach {
            it.duration = durationMs
            it.repeatCount = ObjectAnimator.INFINITE
            it.repeatMode = ObjectAnimator.REVERSE
            it.startDelay = delay
            it.start()
        }
        return animators
    }

    /** Bouncing loading dots. */
    private fun startDotsLoop() {
        val dots = listOf(binding.dot1, binding.dot2, binding.dot3)
        dots.forEachIndexed { index, dot ->
            dotAnimators += ObjectAnimator.ofFloat(dot, View.TRANSLATION_Y, 0f, -10f).apply {
                duration = 300
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                // Delays of 0, 120 and 240 ms make the three dots, each rising 10 px over 300 ms
                // and back, move as a wave.
                startDelay = index * 120L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }
    }

    /**
     * Cancelling leaves views at their mid-animation values, which is harmless because the overlay
     * fades out right after.
     */
    private fun stopSplashLoops() {
        glowAnimators.forEach { it.cancel() }
        glowAnimators.clear()
        dotAnimators.forEach { it.cancel() }
        dotAnimators.clear()
    }

    private fun trySettleSplash() {
        // Whichever of the two conditions becomes true second triggers the dismissal, so the check
        // is called from both the timer and the page callbacks.
        if (contentReady && minSplashTimeElapsed) {
            dismissSplash()
        }
    }

    /** Fade out custom splash when page is loaded. */
    private fun dismissSplash() {
        // Later page loads and errors also call trySettleSplash, so this flag keeps the fade-out
        // from replaying.
        if (splashDismissed) return
        splashDismissed = true
        stopSplashLoops()

        val overlay = binding.splashOverlay
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(overlay, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(binding.splashLogo, View.SCALE_X, 1f, 1.2f),
                ObjectAnimator.ofFloat(binding.splashLogo, View.SCALE_Y, 1f, 1.2f)
            )
            duration = 420
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // GONE after the fade stops the transparent overlay from being laid out or
                    // receiving touches.
                    overlay.visibility = View.GONE
                }
            })
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSplashLoops()
        fabGlowAnimators.forEach { it.cancel() }
        fabGlowAnimators.clear()
        offlineBobAnimator?.cancel()
        // Dropping pending posts keeps the minimum-time and loop-start callbacks from running
        // after destruction.
        mainHandler.removeCallbacksAndMessages(null)
        networkCallback?.let {
            // Unregistering inside runCatching keeps destruction from throwing if the callback was
            // never accepted.
            runCatching {
                val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                cm.unregisterNetworkCallback(it)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first walks the WebView's history and closes the activity only when there is
        // nothing left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
