package m2;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Lets only digits into the question number field. Typing and pasting both reach the document
 * through replace, so text holding anything but digits is refused there.
 */
public class NumericDocumentFilter extends DocumentFilter {

    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        // Refuses the whole text on one non-digit; empty text matches, so a plain deletion still
        // goes through.
        if (text.matches("[0-9]*")) {
            super.replace(fb, offset, length, text, attrs);
        }
    }
}
