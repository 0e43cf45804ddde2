package borland.jbcl.util;

// ---------------------------------------------------------------------------------------------------------------------------------
// Interface BlackBox
// Purpose:
// Stand-in for the borland.jbcl class of this name, which no registry serves: the marker that
// TimerBean and ImageBean implement. Nothing calls a member of it.
// ---------------------------------------------------------------------------------------------------------------------------------
public interface BlackBox
{
}
