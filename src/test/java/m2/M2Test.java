/*
 * Exercises the program end to end: each test starts it through main, then drives its list, letter
 * field, number field and Go! button on the event thread, as a user would. Checks cover the
 * chapter rows shown at start, the digits-only number field, the PDFs that Go! writes under path,
 * the message for a question that is not bundled, and the deletion of extracted files when the
 * window closes. The counter num is read back to see how many extractions a run made.
 */
package m2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Runs the program as main starts it, under a real (X) display.
 */
public class M2Test {

    /**
     * Each test calls main again, so a new frame is made every time; the newest one is taken to be
     * the last in Frame.getFrames() and to be an M2.
     */
    static M2 start() throws Exception {
        M2.main(new String[0]);
        Frame[] frames = Frame.getFrames();
        return (M2) frames[frames.length - 1];
    }

    /**
     * Selects a row, fills both fields and presses Go!, as a user does, then closes the message
     * that Go! shows, if any, and returns its text. Go! is queued on the event thread, so its
     * modal message does not block the test. With the desktop's applications hidden, a bundled
     * question also ends in a message, "couldn't open it".
     */
    static String go(final M2 m2, final int row, final String letter, final String number) throws Exception {
        // The row is selected after the fields are filled, so the selection wins wherever it
        // changes the letter, as with rows 5 to 7 forcing it to A.
        SwingUtilities.invokeAndWait(new Runnable() {

            public void run() {
                m2.ex.setText(letter);
                m2.nu.setText(number);
                m2.list.setSelectedIndex(row);
            }
        });
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                m2.btn.doClick();
            }
        });
        final String[] text = new String[1];
        // This runs after the queued click; while Go! shows a modal message, that dialog's event
        // loop runs this task, so the message is already showing when it is looked for.
        SwingUtilities.invokeAndWait(new Runnable() {

            public void run() {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        // The message is read from the first component of the dialog's content
                        // pane, taken to be its JOptionPane; if several dialogs show, text keeps
                        // the last one's message.
                        text[0] = ((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage().toString();
                        window.dispose();
                    }
                }
            }
        });
        // Null when Go! showed no message.
        return text[0];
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
        // The first row, Chapter 2, starts selected.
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
        // "a", " " and "-3" are each refused whole, so the 3 of "-3" never gets in, and only 12
        // and 4 remain.
        assertEquals("124", m2.nu.getText());
    }

    @Test
    public void goExtractsTheQuestionOfTheSelectedRow() throws Exception {
        M2 m2 = start();
        String[] extracted = {"m1_3_b_7.pdf", "m1_mex1_a_8.pdf", "m1_rev1_a_59.pdf", "m1_rev2_a_47.pdf"};
        try {
            // Row 1 is Chapter 3, so letter B and number 7 give m1_3_b_7.pdf; its bytes must match
            // the bundled resource exactly.
            go(m2, 1, "B", "7");
            assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/m2/pdfs/m1_3_b_7.pdf")),
                    Files.readAllBytes(Paths.get(m2.path + "m1_3_b_7.pdf")));

            // the practice paper and review rows hide the letter and force it to A
            go(m2, 5, "B", "8");
            assertFalse(m2.ex.isVisible());
            assertEquals("A", m2.ex.getText());
            go(m2, 6, "B", "59");
            go(m2, 7, "B", "47");
            for (String name : extracted) {
                assertTrue(name, new File(m2.path + name).exists());
            }
            // num counts one per successful extraction, four here.
            assertEquals(4, m2.num);
        } finally {
            // Extracted files are removed even when an assertion fails, so later tests start
            // without them.
            for (String name : extracted) {
                new File(m2.path + name).delete();
            }
        }
    }

    @Test
    public void goWithAQuestionThatIsNotBundledOnlyShowsAMessage() throws Exception {
        M2 m2 = start();
        assertTrue(go(m2, 1, "Z", "7").startsWith("doesn't exist"));
        assertFalse(new File(m2.path + "m1_3_z_7.pdf").exists());
        // A missing question extracts nothing, so num stays at zero.
        assertEquals(0, m2.num);
    }

    @Test
    public void closingDeletesWhatTheRunExtracted() throws Exception {
        final M2 m2 = start();
        go(m2, 0, "A", "1");
        go(m2, 2, "C", "2");
        // Row 0 is Chapter 2 and row 2 is Chapter 4, giving these two names.
        File first = new File(m2.path + "m1_2_a_1.pdf"), second = new File(m2.path + "m1_4_c_2.pdf");
        assertTrue(first.exists() && second.exists());

        // windowClosing ends in System.exit: refuse it, so that the tests go on
        System.setSecurityManager(new SecurityManager() {

            // Every other permission is allowed, so installing this manager changes nothing but
            // exit.
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SwingUtilities.invokeAndWait(new Runnable() {

                public void run() {
                    m2.dispatchEvent(new WindowEvent(m2, WindowEvent.WINDOW_CLOSING));
                }
            });
            fail("closing did not exit");
        } catch (InvocationTargetException e) {
            // The exception thrown on the event thread comes back to this thread wrapped by
            // invokeAndWait.
            assertTrue(e.getCause() instanceof SecurityException);
        } finally {
            // The manager is removed whatever happens, so other tests run without it.
            System.setSecurityManager(null);
        }
        // The files must already be gone, so deletion happens before the exit is tried.
        assertFalse(first.exists());
        assertFalse(second.exists());
    }
}
