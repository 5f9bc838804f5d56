/*
 * Robolectric tests of small library pieces. The first sends a saved state through a Parcel and
 * back. The second checks the listeners that set a circular reveal's overlay, its radius and scrim
 * view visibility when an animator starts and ends. The third checks the listeners that move a tab
 * strip's indicator and a tab row's scroll as an animator runs. Each test drives a ValueAnimator
 * or a Parcel by hand and checks fields at fixed points.
 */
package app;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.RalnoTia.All.Video.Downloader.R;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.savedstate.ExtendableSavedState;
import app.tabs.anim.*;
import app.transform.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedStateParcelRoundTrip() {
        Bundle superState = new Bundle();
        superState.putString("k", "super");
        ExtendableSavedState state = new ExtendableSavedState(superState);
        for (String key : new String[]{"a", "b"}) {
            state.states.put(key, new Bundle());
            state.states.get(key).putString("k", key + "!");
        }
        Parcel parcel = Parcel.obtain();
        // writeParcelable writes the class name first, which lets readParcelable find the creator
        // from it.
        parcel.writeParcelable(state, 0);
        // Rewinds the parcel, or the read would start past the written data.
        parcel.setDataPosition(0);
        // The class loader passed here reaches the creator's two-argument createFromParcel.
        ExtendableSavedState back = parcel.readParcelable(getClass().getClassLoader());
        assertEquals("super", ((Bundle) back.getSuperState()).getString("k"));
        assertEquals(2, back.states.size());
        assertEquals("a!", back.states.get("a").getString("k"));
        assertEquals("b!", back.states.get("b").getString("k"));
    }

    @Test
    public void transformListeners() {
        CircularRevealFrameLayout reveal = new CircularRevealFrameLayout(context);
        // A 30 by 40 layout: from the centre (0,0) the farthest corner is sqrt(30² + 40²) = 50
        // away, the radius expected at the end.
        reveal.layout(0, 0, 30, 40);
        reveal.setRevealInfo(new RevealInfo(0, 0, 5));
        ColorDrawable overlay = new ColorDrawable();
        View showing = new View(context);
        View hiding = new View(context);
        showing.setVisibility(View.INVISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addListener(new CircularRevealOverlayListener(null, reveal, overlay));
        animator.addListener(new RevealInfoResetListener(null, reveal));
        animator.addListener(new ScrimVisibilityListener(null, true, showing));
        animator.addListener(new ScrimVisibilityListener(null, false, hiding));

        // start() fires the start callbacks at once: the overlay is set, both views become visible
        // and the radius is still the 5 set above.
        animator.start();
        assertSame(overlay, reveal.getCircularRevealOverlayDrawable());
        assertEquals(View.VISIBLE, showing.getVisibility());
        assertEquals(View.VISIBLE, hiding.getVisibility());
        assertEquals(5, reveal.getRevealInfo().radius, 0);
        // end() jumps to the final value and fires the end callbacks: the overlay is cleared, the
        // hiding view goes invisible and the reveal is reset to full size.
        animator.end();
        assertNull(reveal.getCircularRevealOverlayDrawable());
        assertEquals(View.INVISIBLE, hiding.getVisibility());
        // Full size: the radius reaches the far corner.
        assertEquals(50, reveal.getRevealInfo().radius, 0.01);
    }

    @Test
    public void tabListenersFollowTheAnimator() {
        TabStrip strip = new TabStrip(context);
        // Starts at 0.5 so the end check can see the reset listener bring it to 0.
        strip.selectionOffset = 0.5f;
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(context, R.style.AppTheme));
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < 10; i++) {
            tabs.addTab(tabs.newTab().setText("Tab " + i));
        }
        // Ten scrollable tabs in a width of 200 give the row room to scroll to the 120 checked at
        // the end.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), 0);
        tabs.layout(0, 0, 200, 50);
        ValueAnimator animator = ValueAnimator.ofInt(0, 120).setDuration(100);
        // A null interpolator makes ValueAnimator run linearly, so play time 25 of 100 is fraction
        // 0.25.
        animator.setInterpolator(null);
        animator.addUpdateListener(new TabIndicatorColorListener(strip, 0, 200, 10, 110));
        animator.addUpdateListener(new TabLayoutScrollListener(tabs));
        animator.addListener(new TabIndicatorResetListener(strip, 3));
        animator.start();
        // At a quarter of the way, the colour is 0 + 0.25 × 200 = 50 and the offset is 10 + 0.25 ×
        // (110 − 10) = 35. The scroll is 0.25 × 120 = 30, and the selected position is still its
        // default 0.
        animator.setCurrentPlayTime(25);
        assertArrayEquals(new float[]{50, 35, 0, 30}, new float[]{strip.indicatorColor, strip.indicatorOffset, strip.selectedPosition, tabs.getScrollX()}, 0);
        animator.end();
        // At the end the colour and offset have reached 200 and 110. The reset listener has set
        // position 3 and zeroed the selection offset. The scroll is the final animated value, 120.
        assertArrayEquals(new float[]{200, 110, 3, 0, 120}, new float[]{strip.indicatorColor, strip.indicatorOffset, strip.selectedPosition, strip.selectionOffset, tabs.getScrollX()}, 0);
    }
}
