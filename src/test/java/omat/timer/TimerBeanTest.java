/*
 * Checks TimerBean's ticks with a listener that releases a semaphore permit on each timerAction
 * and remembers the event source. A test can then wait up to a limit for a tick, or show that none
 * came within a short one. The tests expect ticks to begin only once a positive time slice is set
 * and stopTimer and startTimer to pause and resume them. They also expect a slice of zero or less
 * to be ignored and a removed listener to hear nothing more.
 */
package omat.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TimerBeanTest
{
    static class Ticks implements TimerEventListener
    {
        Semaphore heard = new Semaphore (0);
        /**
         * Volatile because timerAction writes it on the timer's thread while the test reads it on
         * its own thread.
         */
        volatile Object source;

        public void timerAction (TimerEvent t)
        {
            source = t.getSource();
            heard.release();
        }

        boolean tick (long ms) throws InterruptedException
        {
            // Returns true as soon as one tick is heard, using it up, or false if none arrives
            // within ms.
            return heard.tryAcquire (ms, TimeUnit.MILLISECONDS);
        }

        // Lets a tick already under way arrive, then forgets every tick so far.
        void settle() throws InterruptedException
        {
            Thread.sleep (200);
            heard.drainPermits();
        }
    }

    TimerBean bean = new TimerBean();
    Ticks ticks = new Ticks();

    @Test
    public void firstSliceStartsTicksFromTheBean() throws InterruptedException
    {
        bean.addTimerEventListener (ticks);
        bean.startTimer();
        // startTimer before any slice is set gives no tick within 300 ms.
        assertFalse (ticks.tick (300));

        bean.setTimeSlice (20);
        assertTrue (ticks.tick (5000));
        assertSame (bean, ticks.source);
        bean.stopTimer();
    }

    @Test
    public void stopTimerStopsTicksAndStartTimerBringsThemBack() throws InterruptedException
    {
        bean.addTimerEventListener (ticks);
        bean.setTimeSlice (20);
        assertTrue (ticks.tick (5000));

        bean.stopTimer();
        ticks.settle();
        assertFalse (ticks.tick (300));

        bean.startTimer();
        assertTrue (ticks.tick (5000));
        bean.stopTimer();
    }

    @Test
    public void newSliceRearmsAndSliceOfZeroOrLessIsIgnored() throws InterruptedException
    {
        bean.addTimerEventListener (ticks);
        bean.setTimeSlice (0);
        assertFalse (ticks.tick (300));

        // A 60-second slice followed by 20 ms: a tick within five seconds shows that the new slice
        // replaced the old one rather than waiting out the 60 seconds.
        bean.setTimeSlice (60000);
        bean.setTimeSlice (20);
        bean.setTimeSlice (-1);
        assertEquals (20, bean.getTimeSlice());
        assertTrue (ticks.tick (5000));
        bean.stopTimer();
    }

    @Test
    public void removedListenerHearsNoMore() throws InterruptedException
    {
        Ticks other = new Ticks();
        bean.addTimerEventListener (ticks);
        bean.addTimerEventListener (other);
        bean.setTimeSlice (20);
        assertTrue (ticks.tick (5000));

        bean.removeTimerEventListener (ticks);
        // Both listeners are settled so that a tick already on its way to either one is not
        // counted after the removal.
        ticks.settle();
        other.settle();
        assertTrue (other.tick (5000));
        assertFalse (ticks.tick (300));
        bean.stopTimer();
    }
}
