package borland.jbcl.util;

// ---------------------------------------------------------------------------------------------------------------------------------
// Interface TimerClient
// Purpose:
// Stand-in for the borland.jbcl class of this name, which no registry serves: what Timer calls on
// every tick, with the id the timer was started under.
// ---------------------------------------------------------------------------------------------------------------------------------
public interface TimerClient
{
    void timerEvent (int ID);
}
