/*
 * Carries just its source; TimerBean creates one for each tick.
 */
package omat.timer;

import java.util.EventObject;

public class TimerEvent extends EventObject
{
    TimerEvent (Object source)
    {
        super (source);
    }
}
