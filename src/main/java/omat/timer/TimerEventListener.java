/*
 * Registered with a TimerBean, which calls timerAction once per tick.
 */
package omat.timer;

import java.util.EventListener;

public interface TimerEventListener extends EventListener
{
    void timerAction (TimerEvent t);
}
