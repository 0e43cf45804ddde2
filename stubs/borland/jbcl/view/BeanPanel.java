package borland.jbcl.view;

import java.awt.Panel;

// ---------------------------------------------------------------------------------------------------------------------------------
// Class BeanPanel
// Purpose:
// Stand-in for the borland.jbcl class of this name, which no registry serves: the plain AWT panel
// that ImageBean extends.
// ---------------------------------------------------------------------------------------------------------------------------------
public class BeanPanel extends Panel
{
}
