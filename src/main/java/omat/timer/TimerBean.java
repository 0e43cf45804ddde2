package omat.timer;

import borland.jbcl.util.BlackBox;
import borland.jbcl.util.Timer;

import java.util.Vector;

public class TimerBean implements BlackBox
{
    private Vector listenerList = new Vector();
  
    boolean timerOn = false;         // a timer is running
    boolean firstTime = true;        // this is the first time in for this timer

    BeanTimerClient btClient = new BeanTimerClient (this);
    Timer beanTimer = new Timer(); 
    
    private long timeSlice;

    public void stopTimer()
    {
        if (!timerOn)
            return;

        // Id 1 must match the id passed to startTimer.
        Timer.stopTimer (btClient, 1); 
        timerOn = false;  
    }

    public void startTimer()
    {
        if (firstTime)                     // dont start the timer until setTimeSlice is called
            return;

        if (timerOn)                       // dont start if already on
            return;

        Timer.startTimer (btClient, 1, timeSlice, true);
        timerOn = true;
    }

    public void fireTimerEvent()       
    {
        processTimerEvent (new TimerEvent(this));
    }
  
    protected void processTimerEvent (TimerEvent e)
    {
        // Listeners run on the timer's thread, over a copy of the list, so one may be added or
        // removed during a tick.
        Vector listeners = (Vector) listenerList.clone();
        for (int i = 0; i < listeners.size(); i++)
            ((TimerEventListener) listeners.elementAt(i)).timerAction (e);
    }

    public synchronized void addTimerEventListener (TimerEventListener l)
    {
        listenerList.addElement (l);
    }
 
    public synchronized void removeTimerEventListener (TimerEventListener l)
    {
        listenerList.removeElement (l);
    }

    public void setTimeSlice (long slice)
    {
        // Zero or negative slices are ignored and the previous slice is kept.
        if (slice <= 0)
            return;

        timeSlice = slice;

        // The first valid slice starts the timer, and the block below then stops and restarts it
        // at once, since timerOn is now true.
        if (firstTime) 
        {
            firstTime = false; 
            startTimer(); 
        }

        if (timerOn) 
        {
            stopTimer();
            startTimer();
        } 
    }

    public long getTimeSlice()
    {
        return timeSlice;
    }


}
