/*
 * Checks ImageBean by painting it into an off-screen image and reading the pixels back. A
 * two-pixel PNG, red then blue, is written to a temporary folder, and paintWhenLoaded repaints
 * until the red shows because loading may finish later. The tests expect the picture to be
 * stretched to the bean's size, an empty name to keep the last image, and a missing file to leave
 * the bean black. They also expect setLocation to have no effect until an image has loaded.
 */
package omat.image;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Panel;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageBeanTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    ImageBean bean = new ImageBean();

    // Writes a PNG of two pixels, red on the left and blue on the right.
    String picture() throws IOException
    {
        BufferedImage picture = new BufferedImage (2, 1, BufferedImage.TYPE_INT_RGB);
        picture.setRGB (0, 0, Color.RED.getRGB());
        picture.setRGB (1, 0, Color.BLUE.getRGB());
        File file = folder.newFile ("picture.png");
        ImageIO.write (picture, "png", file);
        return file.getPath();
    }

    BufferedImage paint()
    {
        // The shot takes the bean's current size, so setSize must come before painting. A new
        // TYPE_INT_RGB image starts black, and the missing-file test relies on that.
        BufferedImage shot = new BufferedImage (bean.getWidth(), bean.getHeight(), BufferedImage.TYPE_INT_RGB);
        bean.paint (shot.getGraphics());
        return shot;
    }

    // Paints the bean until its left edge shows the picture's red, or ten seconds have passed.
    BufferedImage paintWhenLoaded() throws InterruptedException
    {
        BufferedImage shot = paint();
        // 500 rounds of 20 ms give the ten-second limit; on timeout the last shot is returned and
        // the caller's assertion fails.
        for (int wait = 0; wait < 500 && shot.getRGB (0, 0) != Color.RED.getRGB(); wait++)
        {
            Thread.sleep (20);
            shot = paint();
        }
        return shot;
    }

    @Test
    public void loadedImageIsPaintedScaledKeptOnEmptyNameAndShownByAnotherBean() throws Exception
    {
        String name = picture();
        bean.setSize (40, 20);
        bean.setImageName (name);

        BufferedImage shot = paintWhenLoaded();
        // Stretched to 40×20, each source pixel covers 20 columns, so columns 0–19 are red and
        // 20–39 are blue in every row.
        assertEquals (Color.RED.getRGB(), shot.getRGB (19, 19));
        assertEquals (Color.BLUE.getRGB(), shot.getRGB (20, 0));
        assertEquals (Color.BLUE.getRGB(), shot.getRGB (39, 19));
        bean.setLocation (3, 4);
        assertEquals (new Point (3, 4), bean.getLocation());

        // An empty name is expected to keep the loaded image rather than clear it.
        bean.setImageName ("");
        assertEquals (Color.BLUE.getRGB(), paint().getRGB (39, 19));

        // A second bean given the same name must also show the picture, so the image is not tied
        // to the first bean.
        bean = new ImageBean();
        bean.setSize (40, 20);
        bean.setImageName (name);
        assertEquals (Color.RED.getRGB(), paintWhenLoaded().getRGB (0, 0));
    }

    @Test
    public void nameOfNoImageLeavesBeanBlank() throws Exception
    {
        bean.setSize (40, 20);
        bean.setImageName (new File (folder.getRoot(), "missing.png").getPath());

        // Black is the shot's untouched background, meaning nothing was drawn.
        assertEquals (Color.BLACK.getRGB(), paintWhenLoaded().getRGB (0, 0));
    }

    @Test
    public void setLocationMovesOnlyOnceImageHasLoaded() throws Exception
    {
        // Two null-layout panels give the bean a parent and a grandparent. The test expects both
        // setLocation forms to be ignored here until the image loads.
        Panel grandparent = new Panel (null);
        Panel parent = new Panel (null);
        grandparent.add (parent);
        parent.add (bean);
        bean.setBounds (0, 0, 40, 20);

        bean.setLocation (5, 6);
        bean.setLocation (new Point (5, 6));
        assertEquals (new Point (0, 0), bean.getLocation());

        bean.setImageName (picture());
        paintWhenLoaded();
        bean.setLocation (7, 8);
        assertEquals (new Point (7, 8), bean.getLocation());
        bean.setLocation (new Point (9, 10));
        assertEquals (new Point (9, 10), bean.getLocation());
    }
}
