/*
 * Tests the home screen: what it loads and shows, paged course loading, refresh, and where each
 * tile, bottom-bar item and drawer entry leads. The helpers openHome, tapBar and shownFragment are
 * top-level extensions, so the other home tests reuse them. Each test starts with openHome.
 * Because the screen's loads finish asynchronously, each test then polls with waitFor rather than
 * asserting at once.
 */
package com.tortator.essence.activity

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.smarteist.autoimageslider.SliderView
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.about.AboutActivity
import com.tortator.essence.activity.contact.ContactActivity
import com.tortator.essence.activity.course.CatgoryCourseActivity
import com.tortator.essence.activity.payment.BeforePaymentActivity
import com.tortator.essence.activity.performance.PerformanceActivity
import com.tortator.essence.activity.policy.PrivacyPolicyActivity
import com.tortator.essence.activity.policy.RefundPolicyActivity
import com.tortator.essence.activity.policy.TermsAndConditionActivity
import com.tortator.essence.activity.splash.SplashActivity
import com.tortator.essence.fragment.flash.FlashCard
import com.tortator.essence.fragment.group.GroupFragment
import com.tortator.essence.fragment.notification.NotificationFragment
import com.tortator.essence.fragment.post.PostFragment
import com.tortator.essence.fragment.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Signs a seeded user in, runs [before], and starts the app, which routes from the splash screen to home. */
fun AppTest.openHome(email: String = "karim@example.com", before: () -> Unit = {}): MainActivity {
    // Sign-in runs before the hook, so anything the hook writes to preferences is already stored
    // when the splash screen starts.
    signIn(email)
    before()
    launch(SplashActivity::class.java)
    // next() gives the activity the splash started; the cast throws if the splash routed anywhere
    // but home.
    return next() as MainActivity
}

/** Taps the bottom bar's item of that name ("Centre" for the centre button). */
fun AppTest.tapBar(home: MainActivity, name: String) {
    val found = ArrayList<View>()
    // The search is limited to the bar's container and matches content descriptions, so the first
    // hit is the bar item; found[0] throws if no item has that description.
    home.findViewById<View>(R.id.space).findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    click(found[0])
}

/**
 * The !! makes this throw when the container holds no fragment, so call it only after something
 * has been shown there.
 */
fun MainActivity.shownFragment() = supportFragmentManager.findFragmentById(R.id.replace_fragment)!!

class HomeTest : AppTest() {
    private fun <V : View> MainActivity.view(id: Int): V = findViewById(id)
    /**
     * Gives 0 while the list has no adapter yet, so a wait on a count keeps polling instead of
     * failing on null.
     */
    private fun MainActivity.list(id: Int) = view<RecyclerView>(id).adapter?.itemCount ?: 0

    @Test
    fun showsBannersStoriesCoursesNameAndPackage() {
        val home = openHome()
        waitFor("the name") { home.text(R.id.name) == "Karim Hossain" }
        waitFor("the package tag") { home.text(R.id.subcription) == "Free" }
        val slider = home.view<SliderView>(R.id.imageSlider)
        waitFor("three banners") { slider.childCount == 3 }
        val banner = slider.getChildAt(0).findViewById<TextView>(R.id.tv_auto_image_slider)
        assertEquals("Learn English every day", banner.text)
        // getGlobalVisibleRect returns true only once some part of the title is actually visible,
        // not just attached.
        waitFor("the banner's title within the slider") { banner.getGlobalVisibleRect(Rect()) }
        waitFor("the latest stories") { home.list(R.id.storyRecycleView) == 3 }
        waitFor("three top courses") { home.list(R.id.topCourseRecycleView) == 3 }
        val top = home.view<RecyclerView>(R.id.topCourseRecycleView).getChildAt(0)
        assertEquals("Everyday Conversation", top.findViewById<TextView>(R.id.lessonTitle).text)
        waitFor("its two lessons") { top.findViewById<RecyclerView>(R.id.lessonList).adapter?.itemCount == 2 }

        // Nine courses come five a page: scrolling to the end loads the other four.
        waitFor("the first page") { home.list(R.id.course3) == 5 }
        val scroll = home.view<NestedScrollView>(R.id.scroll)
        // The scroll is repeated inside the poll, so each retry scrolls to the bottom again if the
        // page was not yet tall enough to trigger the load.
        waitFor("the second page") { scroll.scrollTo(0, scroll.getChildAt(0).height); home.list(R.id.course3) == 9 }
        // A pull ends in the layout's refresh listener; the host has no touch gestures to pull with.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(home.view(R.id.refreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // After the refresh only the first page remains: 9 rows drop back to 5.
        waitFor("page one again") { home.list(R.id.course3) == 5 }

        click(home.view(R.id.subcription))
        assertEquals(BeforePaymentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLaterPageThatFailsLoadsOnTheNextScroll() {
        val home = openHome()
        waitFor("the first page") { home.list(R.id.course3) == 5 }
        val scroll = home.view<NestedScrollView>(R.id.scroll)
        // Scrolling to the top first makes every call a real change of position, so each one
        // reaches the bottom afresh.
        fun toEnd() { scroll.scrollTo(0, 0); scroll.scrollTo(0, scroll.getChildAt(0).height) }
        val userInfo = app.getSharedPreferences("userInfo", 0)
        val key = userInfo.getString("key", "")
        // The stored key is saved, then replaced so the next page request is refused; it is put
        // back further down.
        userInfo.edit().putString("key", "refused").commit()
        // The scroll sits inside the poll so it is retried until a page load has actually started.
        waitFor("a load of page two") { toEnd(); home.isLoading }
        waitFor("its failure") { !home.isLoading }
        userInfo.edit().putString("key", key).commit()
        // With the key restored, a further scroll must still bring the list to 9, so a failed load
        // does not block later loads of that page.
        waitFor("the second page") { toEnd(); home.list(R.id.course3) == 9 }
    }

    @Test
    fun tilesBottomBarAndDrawerOpenWhatTheyName() {
        val home = openHome()
        fun started() = shadowOf(app).nextStartedActivity
        fun shown() = home.shownFragment()
        fun tap(id: Int) { click(home.view(id)) }
        fun bar(name: String) = tapBar(home, name)
        // performIdentifierAction runs the item's handler as a tap would; idling the main looper
        // then runs any work that was queued on the main thread.
        fun drawer(id: Int) { home.view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0); shadowOf(android.os.Looper.getMainLooper()).idle() }

        // Each category tile must open the category screen with its own category extra.
        for ((id, category) in listOf(R.id.spoken_english to "Spoken", R.id.class9_10 to "Class_9_10", R.id.grammer to "Grammar", R.id.officeENglish to "Office")) {
            tap(id)
            started().let {
                assertEquals(CatgoryCourseActivity::class.java.name, it.component!!.className)
                assertEquals(category, it.getStringExtra("category"))
            }
        }
        tap(R.id.progress)
        assertEquals(PerformanceActivity::class.java.name, started().component!!.className)
        tap(R.id.findBoss)
        // The findBoss tile and the bar's Group item both show GroupFragment; the "show" argument
        // tells them apart, 1 here and 0 from the bar.
        assertTrue(shown() is GroupFragment && shown().requireArguments().getString("show") == "1")
        tap(R.id.motificationBell)
        assertTrue(shown() is NotificationFragment)
        tap(R.id.menu)
        // The host draws no frames, so the drawer's slide is stepped here as each frame would.
        waitFor("the drawer") { home.view<DrawerLayout>(R.id.drawer_layout).run { computeScroll(); isDrawerOpen(GravityCompat.START) } }

        bar("Group")
        assertTrue(shown() is GroupFragment && shown().requireArguments().getString("show") == "0")
        bar("Notification")
        // The bar item described as Notification shows FlashCard, while the bell tile shows
        // NotificationFragment.
        assertTrue(shown() is FlashCard)
        bar("Profile")
        assertTrue(shown() is ProfileFragment)
        bar("Centre")
        assertTrue(shown() is PostFragment)
        bar("Home")
        assertEquals(View.VISIBLE, home.view<View>(R.id.content_main_frame).visibility)

        for ((id, screen) in listOf(R.id.termsCondition to TermsAndConditionActivity::class.java, R.id.refundPolicy to RefundPolicyActivity::class.java,
                R.id.privecy to PrivacyPolicyActivity::class.java, R.id.contactUs to ContactActivity::class.java,
                R.id.aboutUs to AboutActivity::class.java, R.id.nav_progress to PerformanceActivity::class.java)) {
            drawer(id)
            assertEquals(screen.name, started().component!!.className)
        }
        // The post and profile entries are expected to carry an empty "show" argument, not a
        // missing one, since the assertion compares with an empty string.
        for ((id, fragment, show) in listOf(Triple(R.id.nav_group, GroupFragment::class.java, "0"), Triple(R.id.nav_bigBoss, GroupFragment::class.java, "1"),
                Triple(R.id.nav_post, PostFragment::class.java, ""), Triple(R.id.profile, ProfileFragment::class.java, ""))) {
            drawer(id)
            assertEquals(fragment, shown().javaClass)
            assertEquals(show, shown().requireArguments().getString("show"))
        }
        drawer(R.id.nav_home)
        assertEquals(View.VISIBLE, home.view<View>(R.id.content_main_frame).visibility)
        // The Bangla entry finishes home and starts a fresh activity whose resources use the "bn"
        // locale.
        drawer(R.id.bangla)
        assertTrue(home.isFinishing)
        val again = next()
        assertEquals("bn", again.resources.configuration.locales[0].language)
    }
}
