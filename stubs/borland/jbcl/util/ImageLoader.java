package borland.jbcl.util;

import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;

// ---------------------------------------------------------------------------------------------------------------------------------
// Class ImageLoader
// Purpose:
// Stand-in for the borland.jbcl class of this name, which no registry serves: loads the image file
// that the name gives. The image is fresh on every call and is produced only once a caller
// prepares or draws it, so the caller's imageUpdate hears when it is complete.
// ---------------------------------------------------------------------------------------------------------------------------------
public class ImageLoader
{
    public static Image load (String name, Component component)
    {
        return Toolkit.getDefaultToolkit().createImage (name);
    }
}
