package m2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Runs the program as main starts it, under a real (X) display.
 */
public class M2Test {

    static M2 start() throws Exception {
        M2.main(new String[0]);
        Frame[] frames = Frame.getFrames();
        return (M2) frames[frames.length - 1];
    }

    @Test
    public void startShowsTheTitleAndOneRowPerChapter() throws Exception {
        M2 m2 = start();

        assertTrue(m2.isVisible());
        assertTrue(m2.getTitle().startsWith("M1 Solution Bank  - "));
        String[] rows = {"Chapter 2", "Chapter 3", "Chapter 4", "Chapter 5", "Chapter 6", "Practice Paper",
                "Review Exercise 1", "Review Exercise 2"};
        ListModel model = m2.list.getModel();
        assertEquals(rows.length, model.getSize());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], model.getElementAt(i));
        }
        assertEquals(0, m2.list.getSelectedIndex());
    }

    @Test
    public void questionNumberTakesOnlyDigits() throws Exception {
        final M2 m2 = start();
        SwingUtilities.invokeAndWait(new Runnable() {

            public void run() {
                // typing and pasting both go through replaceSelection
                m2.nu.replaceSelection("12");
                m2.nu.replaceSelection("a");
                m2.nu.replaceSelection(" ");
                m2.nu.replaceSelection("-3");
                m2.nu.replaceSelection("4");
            }
        });
        assertEquals("124", m2.nu.getText());
    }
}
