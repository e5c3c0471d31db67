/*
 * Runs the app's CountDownTimer on Robolectric's main looper and advances fake time with idleFor,
 * recording every onTick value and whether onFinish ran. The timer counts down 3000 ms in 1000 ms
 * steps. One test checks the tick values and the exact moment of finishing; the other checks that
 * pause freezes the remaining time and resume continues from it.
 */
package com.lantavel.template.helpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerTest {
    private final List<Long> ticks = new ArrayList<>();
    private boolean finished;

    /**
     * As a field initialiser, it gives each test its own timer, tick list and finished flag, since
     * JUnit creates a new instance per test.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ticks.add(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    };

    private static void advance(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ticksEveryIntervalAndFinishesWhenTimeIsUp() {
        timer.start();
        // Worked example: ticks come at 0, 1000 and 2000 ms, with 3000, 2000 and 1000 ms left.
        // 2999 ms is one short of the end, so onFinish has not run yet.
        advance(2999);
        assertEquals(List.of(3000L, 2000L, 1000L), ticks);
        assertFalse(finished);
        advance(1);
        assertTrue(finished);
        assertEquals(3, ticks.size());
    }

    @Test
    public void pauseKeepsTimeLeftAndResumeGoesOnFromIt() {
        timer.start();
        // The pause at 1500 ms falls between the ticks at 1000 and 2000, leaving 1500 ms. The
        // ticks recorded before it are cleared.
        advance(1500);
        timer.pause();
        ticks.clear();
        advance(Duration.ofHours(1).toMillis());
        assertFalse(finished);
        assertTrue(ticks.isEmpty());

        timer.resume();
        // Resume ticks at once with 1500 left and again 1000 ms later with 500 left, then finishes
        // 1500 ms after the resume.
        advance(1499);
        assertEquals(List.of(1500L, 500L), ticks);
        assertFalse(finished);
        advance(1);
        assertTrue(finished);
    }
}
