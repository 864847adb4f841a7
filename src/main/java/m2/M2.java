/*
 * Shows a small Swing window for looking up solution PDFs packaged with the program, each named
 * paper_chapter_exercise_question.pdf. At startup init lays out the fields, button and links,
 * getFiles derives the paper prefix and the chapter codes from names, and addlist shows one row
 * per code. These steps share the names, chapters, titles and paperName fields, so getFiles must
 * run before addlist and before the constructor sets the title. Pressing Go, or Enter in the list,
 * the fields or on the button, builds a file name from the selected row and the two fields and
 * passes it to open. open copies that PDF from the class path into the program's directory, hands
 * it to the desktop's default viewer and records the copy in pdfFiles so that closing the window
 * deletes it.
 */
package m2;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;

public class M2 extends JFrame {

    /**
     * Directory that holds the jar or class folder. The code source path is URL-decoded as UTF-8,
     * so %20 becomes a space, and is cut just after its last '/'. For /home/u/app.jar this gives
     * /home/u/; for a class folder path that ends in '/', it gives the folder itself. open writes
     * every extracted PDF here.
     */
    String path = URLDecoder.decode(this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "utf-8")
                        .substring(0, URLDecoder.decode(this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "utf-8")
                        .lastIndexOf('/')+1);
    /**
     * Every file extracted by open() is recorded here so windowClosing can delete it. num counts
     * the filled slots, and open() doubles the array when it is full.
     */
    File[] pdfFiles = new File[621];
    int num = 0;
    /**
     * Holds chapter codes as strings ("2", "3", ... "21" to "24"). Its indexes line up with titles
     * and with the list rows, and the Go action relies on that alignment.
     */
    ArrayList chapters = new ArrayList();

    /**
     * Built by addlist from titles. Its selected index is also the index into chapters that the Go
     * action reads.
     */
    JList list;

    /**
     * ex holds the one-letter exercise and nu the question number; both become parts of the file
     * name that the Go action builds.
     */
    JTextField ex, nu;
    /**
     * Display text for each chapter code, at the same index as that code in chapters; filled by
     * editTitles.
     */
    Object[] titles;

    /**
     * The practice paper's code as it appears in file names, the part starting with mex. getFiles
     * replaces it with 24 in chapters, so the Go action needs this to map 24 back.
     */
    String MEX;
    /**
     * Every PDF name the program can open. getFiles reads it for the prefix and the chapter codes,
     * and open rejects any name not found here.
     */
    ArrayList names = new ArrayList();

    /**
     * exLabel is hidden and shown together with ex by the list's selection listener.
     */
    JLabel exLabel = new JLabel("Ex name  :"),
            nuLabel = new JLabel("Q  number:");
    /**
     * Text before the first '_' of the first entry in names, for example m1. getFiles sets it, and
     * it is used as the file name prefix and in the window title.
     */
    String paperName;
    
    /**
     * Fills names in a fixed order that getFiles depends on. All files of one chapter must be
     * consecutive, because getFiles detects chapters by comparing each name with the one before
     * it. The rows appear in the order in which codes are first met. Entries are sorted as text,
     * so m1_2_a_10 comes before m1_2_a_2; open only checks membership, so this order does not
     * matter there. Must run only once, since a second call would append every name again.
     */
    public void declareNames() {
        names.add("m1_2_a_1.pdf");
        names.add("m1_2_a_10.pdf");
        names.add("m1_2_a_11.pdf");
        names.add("m1_2_a_12.pdf");
        names.add("m1_2_a_13.pdf");
        names.add("m1_2_a_14.pdf");
        names.add("m1_2_a_15.pdf");
        names.add("m1_2_a_16.pdf");
        names.add("m1_2_a_2.pdf");
        names.add("m1_2_a_3.pdf");
        names.add("m1_2_a_4.pdf");
        names.add("m1_2_a_5.pdf");
        names.add("m1_2_a_6.pdf");
        names.add("m1_2_a_7.pdf");
        names.add("m1_2_a_8.pdf");
        names.add("m1_2_a_9.pdf");
        names.add("m1_2_b_1.pdf");
        names.add("m1_2_b_10.pdf");
        names.add("m1_2_b_11.pdf");
        names.add("m1_2_b_12.pdf");
        names.add("m1_2_b_13.pdf");
        names.add("m1_2_b_14.pdf");
        names.add("m1_2_b_15.pdf");
        names.add("m1_2_b_16.pdf");
        names.add("m1_2_b_2.pdf");
        names.add("m1_2_b_3.pdf");
        names.add("m1_2_b_4.pdf");
        names.add("m1_2_b_5.pdf");
        names.add("m1_2_b_6.pdf");
        names.add("m1_2_b_7.pdf");
        names.add("m1_2_b_8.pdf");
        names.add("m1_2_b_9.pdf");
        names.add("m1_2_c_1.pdf");
        names.add("m1_2_c_10.pdf");
        names.add("m1_2_c_11.pdf");
        names.add("m1_2_c_12.pdf");
        names.add("m1_2_c_13.pdf");
        names.add("m1_2_c_14.pdf");
        names.add("m1_2_c_15.pdf");
        names.add("m1_2_c_16.pdf");
        names.add("m1_2_c_2.pdf");
        names.add("m1_2_c_3.pdf");
        names.add("m1_2_c_4.pdf");
        names.add("m1_2_c_5.pdf");
        names.add("m1_2_c_6.pdf");
        names.add("m1_2_c_7.pdf");
        names.add("m1_2_c_8.pdf");
        names.add("m1_2_c_9.pdf");
        names.add("m1_2_d_1.pdf");
        names.add("m1_2_d_10.pdf");
        names.add("m1_2_d_11.pdf");
        names.add("m1_2_d_12.pdf");
        names.add("m1_2_d_2.pdf");
        names.add("m1_2_d_3.pdf");
        names.add("m1_2_d_4.pdf");
        names.add("m1_2_d_5.pdf");
        names.add("m1_2_d_6.pdf");
        names.add("m1_2_d_7.pdf");
        names.add("m1_2_d_8.pdf");
        names.add("m1_2_d_9.pdf");
        names.add("m1_2_e_1.pdf");
        names.add("m1_2_e_10.pdf");
        names.add("m1_2_e_11.pdf");
        names.add("m1_2_e_12.pdf");
        names.add("m1_2_e_13.pdf");
        names.add("m1_2_e_14.pdf");
        names.add("m1_2_e_15.pdf");
        names.add("m1_2_e_16.pdf");
        names.add("m1_2_e_17.pdf");
        names.add("m1_2_e_18.pdf");
        names.add("m1_2_e_19.pdf");
        names.add("m1_2_e_2.pdf");
        names.add("m1_2_e_20.pdf");
        names.add("m1_2_e_3.pdf");
        names.add("m1_2_e_4.pdf");
        names.add("m1_2_e_5.pdf");
        names.add("m1_2_e_6.pdf");
        names.add("m1_2_e_7.pdf");
        names.add("m1_2_e_8.pdf");
        names.add("m1_2_e_9.pdf");
        names.add("m1_3_a_1.pdf");
        names.add("m1_3_a_10.pdf");
        names.add("m1_3_a_2.pdf");
        names.add("m1_3_a_3.pdf");
        names.add("m1_3_a_4.pdf");
        names.add("m1_3_a_5.pdf");
        names.add("m1_3_a_6.pdf");
        names.add("m1_3_a_7.pdf");
        names.add("m1_3_a_8.pdf");
        names.add("m1_3_a_9.pdf");
        names.add("m1_3_b_1.pdf");
        names.add("m1_3_b_10.pdf");
        names.add("m1_3_b_2.pdf");
        names.add("m1_3_b_3.pdf");
        names.add("m1_3_b_4.pdf");
        names.add("m1_3_b_5.pdf");
        names.add("m1_3_b_6.pdf");
        names.add("m1_3_b_7.pdf");
        names.add("m1_3_b_8.pdf");
        names.add("m1_3_b_9.pdf");
        names.add("m1_3_c_1.pdf");
        names.add("m1_3_c_2.pdf");
        names.add("m1_3_d_1.pdf");
        names.add("m1_3_d_2.pdf");
        names.add("m1_3_e_1.pdf");
        names.add("m1_3_e_2.pdf");
        names.add("m1_3_e_3.pdf");
        names.add("m1_3_e_4.pdf");
        names.add("m1_3_e_5.pdf");
        names.add("m1_3_e_6.pdf");
        names.add("m1_3_e_7.pdf");
        names.add("m1_3_e_8.pdf");
        names.add("m1_3_f_1.pdf");
        names.add("m1_3_f_10.pdf");
        names.add("m1_3_f_2.pdf");
        names.add("m1_3_f_3.pdf");
        names.add("m1_3_f_4.pdf");
        names.add("m1_3_f_5.pdf");
        names.add("m1_3_f_6.pdf");
        names.add("m1_3_f_7.pdf");
        names.add("m1_3_f_8.pdf");
        names.add("m1_3_f_9.pdf");
        names.add("m1_3_g_1.pdf");
        names.add("m1_3_g_2.pdf");
        names.add("m1_3_g_3.pdf");
        names.add("m1_3_g_4.pdf");
        names.add("m1_3_g_5.pdf");
        names.add("m1_3_h_1.pdf");
        names.add("m1_3_h_10.pdf");
        names.add("m1_3_h_11.pdf");
        names.add("m1_3_h_12.pdf");
        names.add("m1_3_h_2.pdf");
        names.add("m1_3_h_3.pdf");
        names.add("m1_3_h_4.pdf");
        names.add("m1_3_h_5.pdf");
        names.add("m1_3_h_6.pdf");
        names.add("m1_3_h_7.pdf");
        names.add("m1_3_h_8.pdf");
        names.add("m1_3_h_9.pdf");
        names.add("m1_3_i_1.pdf");
        names.add("m1_3_i_10.pdf");
        names.add("m1_3_i_11.pdf");
        names.add("m1_3_i_12.pdf");
        names.add("m1_3_i_13.pdf");
        names.add("m1_3_i_14.pdf");
        names.add("m1_3_i_15.pdf");
        names.add("m1_3_i_16.pdf");
        names.add("m1_3_i_17.pdf");
        names.add("m1_3_i_18.pdf");
        names.add("m1_3_i_19.pdf");
        names.add("m1_3_i_2.pdf");
        names.add("m1_3_i_20.pdf");
        names.add("m1_3_i_21.pdf");
        names.add("m1_3_i_22.pdf");
        names.add("m1_3_i_23.pdf");
        names.add("m1_3_i_24.pdf");
        names.add("m1_3_i_25.pdf");
        names.add("m1_3_i_26.pdf");
        names.add("m1_3_i_3.pdf");
        names.add("m1_3_i_4.pdf");
        names.add("m1_3_i_5.pdf");
        names.add("m1_3_i_6.pdf");
        names.add("m1_3_i_7.pdf");
        names.add("m1_3_i_8.pdf");
        names.add("m1_3_i_9.pdf");
        names.add("m1_4_a_1.pdf");
        names.add("m1_4_a_10.pdf");
        names.add("m1_4_a_11.pdf");
        names.add("m1_4_a_12.pdf");
        names.add("m1_4_a_13.pdf");
        names.add("m1_4_a_14.pdf");
        names.add("m1_4_a_15.pdf");
        names.add("m1_4_a_2.pdf");
        names.add("m1_4_a_3.pdf");
        names.add("m1_4_a_4.pdf");
        names.add("m1_4_a_5.pdf");
        names.add("m1_4_a_6.pdf");
        names.add("m1_4_a_7.pdf");
        names.add("m1_4_a_8.pdf");
        names.add("m1_4_a_9.pdf");
        names.add("m1_4_b_1.pdf");
        names.add("m1_4_b_10.pdf");
        names.add("m1_4_b_11.pdf");
        names.add("m1_4_b_12.pdf");
        names.add("m1_4_b_13.pdf");
        names.add("m1_4_b_14.pdf");
        names.add("m1_4_b_2.pdf");
        names.add("m1_4_b_3.pdf");
        names.add("m1_4_b_4.pdf");
        names.add("m1_4_b_5.pdf");
        names.add("m1_4_b_6.pdf");
        names.add("m1_4_b_7.pdf");
        names.add("m1_4_b_8.pdf");
        names.add("m1_4_b_9.pdf");
        names.add("m1_4_c_1.pdf");
        names.add("m1_4_c_10.pdf");
        names.add("m1_4_c_11.pdf");
        names.add("m1_4_c_12.pdf");
        names.add("m1_4_c_2.pdf");
        names.add("m1_4_c_3.pdf");
        names.add("m1_4_c_4.pdf");
        names.add("m1_4_c_5.pdf");
        names.add("m1_4_c_6.pdf");
        names.add("m1_4_c_7.pdf");
        names.add("m1_4_c_8.pdf");
        names.add("m1_4_c_9.pdf");
        names.add("m1_4_d_1.pdf");
        names.add("m1_4_d_10.pdf");
        names.add("m1_4_d_11.pdf");
        names.add("m1_4_d_12.pdf");
        names.add("m1_4_d_13.pdf");
        names.add("m1_4_d_14.pdf");
        names.add("m1_4_d_15.pdf");
        names.add("m1_4_d_16.pdf");
        names.add("m1_4_d_17.pdf");
        names.add("m1_4_d_18.pdf");
        names.add("m1_4_d_19.pdf");
        names.add("m1_4_d_2.pdf");
        names.add("m1_4_d_20.pdf");
        names.add("m1_4_d_21.pdf");
        names.add("m1_4_d_22.pdf");
        names.add("m1_4_d_23.pdf");
        names.add("m1_4_d_3.pdf");
        names.add("m1_4_d_4.pdf");
        names.add("m1_4_d_5.pdf");
        names.add("m1_4_d_6.pdf");
        names.add("m1_4_d_7.pdf");
        names.add("m1_4_d_8.pdf");
        names.add("m1_4_d_9.pdf");
        names.add("m1_5_a_1.pdf");
        names.add("m1_5_a_10.pdf");
        names.add("m1_5_a_2.pdf");
        names.add("m1_5_a_3.pdf");
        names.add("m1_5_a_4.pdf");
        names.add("m1_5_a_5.pdf");
        names.add("m1_5_a_6.pdf");
        names.add("m1_5_a_7.pdf");
        names.add("m1_5_a_8.pdf");
        names.add("m1_5_a_9.pdf");
        names.add("m1_5_b_1.pdf");
        names.add("m1_5_b_2.pdf");
        names.add("m1_5_c_1.pdf");
        names.add("m1_5_c_10.pdf");
        names.add("m1_5_c_11.pdf");
        names.add("m1_5_c_2.pdf");
        names.add("m1_5_c_3.pdf");
        names.add("m1_5_c_4.pdf");
        names.add("m1_5_c_5.pdf");
        names.add("m1_5_c_6.pdf");
        names.add("m1_5_c_7.pdf");
        names.add("m1_5_c_8.pdf");
        names.add("m1_5_c_9.pdf");
        names.add("m1_5_d_1.pdf");
        names.add("m1_5_d_2.pdf");
        names.add("m1_5_d_3.pdf");
        names.add("m1_5_d_4.pdf");
        names.add("m1_5_e_1.pdf");
        names.add("m1_5_e_2.pdf");
        names.add("m1_5_e_3.pdf");
        names.add("m1_5_e_4.pdf");
        names.add("m1_5_e_5.pdf");
        names.add("m1_5_e_6.pdf");
        names.add("m1_5_e_7.pdf");
        names.add("m1_5_e_8.pdf");
        names.add("m1_5_e_9.pdf");
        names.add("m1_6_a_1.pdf");
        names.add("m1_6_a_2.pdf");
        names.add("m1_6_a_3.pdf");
        names.add("m1_6_a_4.pdf");
        names.add("m1_6_a_5.pdf");
        names.add("m1_6_a_6.pdf");
        names.add("m1_6_a_7.pdf");
        names.add("m1_6_b_1.pdf");
        names.add("m1_6_b_2.pdf");
        names.add("m1_6_b_3.pdf");
        names.add("m1_6_b_4.pdf");
        names.add("m1_6_b_5.pdf");
        names.add("m1_6_c_1.pdf");
        names.add("m1_6_d_1.pdf");
        names.add("m1_6_d_2.pdf");
        names.add("m1_6_d_3.pdf");
        names.add("m1_6_d_4.pdf");
        names.add("m1_6_d_5.pdf");
        names.add("m1_6_d_6.pdf");
        names.add("m1_6_d_7.pdf");
        names.add("m1_6_e_1.pdf");
        names.add("m1_6_e_2.pdf");
        names.add("m1_6_e_3.pdf");
        names.add("m1_6_f_1.pdf");
        names.add("m1_6_f_10.pdf");
        names.add("m1_6_f_11.pdf");
        names.add("m1_6_f_12.pdf");
        names.add("m1_6_f_2.pdf");
        names.add("m1_6_f_3.pdf");
        names.add("m1_6_f_4.pdf");
        names.add("m1_6_f_5.pdf");
        names.add("m1_6_f_6.pdf");
        names.add("m1_6_f_7.pdf");
        names.add("m1_6_f_8.pdf");
        names.add("m1_6_f_9.pdf");
        names.add("m1_6_g_1.pdf");
        names.add("m1_6_g_2.pdf");
        names.add("m1_6_g_3.pdf");
        names.add("m1_6_g_4.pdf");
        names.add("m1_6_g_5.pdf");
        names.add("m1_6_h_1.pdf");
        names.add("m1_6_h_10.pdf");
        names.add("m1_6_h_2.pdf");
        names.add("m1_6_h_3.pdf");
        names.add("m1_6_h_4.pdf");
        names.add("m1_6_h_5.pdf");
        names.add("m1_6_h_6.pdf");
        names.add("m1_6_h_7.pdf");
        names.add("m1_6_h_8.pdf");
        names.add("m1_6_h_9.pdf");
        // Practice paper files: getFiles stores mex1 in MEX and files these under code 24.
        names.add("m1_mex1_a_1.pdf");
        names.add("m1_mex1_a_2.pdf");
        names.add("m1_mex1_a_3.pdf");
        names.add("m1_mex1_a_4.pdf");
        names.add("m1_mex1_a_5.pdf");
        names.add("m1_mex1_a_6.pdf");
        names.add("m1_mex1_a_7.pdf");
        names.add("m1_mex1_a_8.pdf");
        // Review exercise files: getFiles turns rev1 and rev2 into codes 21 and 22.
        names.add("m1_rev1_a_1.pdf");
        names.add("m1_rev1_a_10.pdf");
        names.add("m1_rev1_a_11.pdf");
        names.add("m1_rev1_a_12.pdf");
        names.add("m1_rev1_a_13.pdf");
        names.add("m1_rev1_a_14.pdf");
        names.add("m1_rev1_a_15.pdf");
        names.add("m1_rev1_a_16.pdf");
        names.add("m1_rev1_a_17.pdf");
        names.add("m1_rev1_a_18.pdf");
        names.add("m1_rev1_a_19.pdf");
        names.add("m1_rev1_a_2.pdf");
        names.add("m1_rev1_a_20.pdf");
        names.add("m1_rev1_a_21.pdf");
        names.add("m1_rev1_a_22.pdf");
        names.add("m1_rev1_a_23.pdf");
        names.add("m1_rev1_a_24.pdf");
        names.add("m1_rev1_a_25.pdf");
        names.add("m1_rev1_a_26.pdf");
        names.add("m1_rev1_a_27.pdf");
        names.add("m1_rev1_a_28.pdf");
        names.add("m1_rev1_a_29.pdf");
        names.add("m1_rev1_a_3.pdf");
        names.add("m1_rev1_a_30.pdf");
        names.add("m1_rev1_a_31.pdf");
        names.add("m1_rev1_a_32.pdf");
        names.add("m1_rev1_a_33.pdf");
        names.add("m1_rev1_a_34.pdf");
        names.add("m1_rev1_a_35.pdf");
        names.add("m1_rev1_a_36.pdf");
        names.add("m1_rev1_a_37.pdf");
        names.add("m1_rev1_a_38.pdf");
        names.add("m1_rev1_a_39.pdf");
        names.add("m1_rev1_a_4.pdf");
        names.add("m1_rev1_a_40.pdf");
        names.add("m1_rev1_a_41.pdf");
        names.add("m1_rev1_a_42.pdf");
        names.add("m1_rev1_a_43.pdf");
        names.add("m1_rev1_a_44.pdf");
        names.add("m1_rev1_a_45.pdf");
        names.add("m1_rev1_a_46.pdf");
        names.add("m1_rev1_a_47.pdf");
        names.add("m1_rev1_a_48.pdf");
        names.add("m1_rev1_a_49.pdf");
        names.add("m1_rev1_a_5.pdf");
        names.add("m1_rev1_a_50.pdf");
        names.add("m1_rev1_a_51.pdf");
        names.add("m1_rev1_a_52.pdf");
        names.add("m1_rev1_a_53.pdf");
        names.add("m1_rev1_a_54.pdf");
        names.add("m1_rev1_a_55.pdf");
        names.add("m1_rev1_a_56.pdf");
        names.add("m1_rev1_a_57.pdf");
        names.add("m1_rev1_a_58.pdf");
        names.add("m1_rev1_a_59.pdf");
        names.add("m1_rev1_a_6.pdf");
        names.add("m1_rev1_a_7.pdf");
        names.add("m1_rev1_a_8.pdf");
        names.add("m1_rev1_a_9.pdf");
        names.add("m1_rev2_a_1.pdf");
        names.add("m1_rev2_a_10.pdf");
        names.add("m1_rev2_a_11.pdf");
        names.add("m1_rev2_a_12.pdf");
        names.add("m1_rev2_a_13.pdf");
        names.add("m1_rev2_a_14.pdf");
        names.add("m1_rev2_a_15.pdf");
        names.add("m1_rev2_a_16.pdf");
        names.add("m1_rev2_a_17.pdf");
        names.add("m1_rev2_a_18.pdf");
        names.add("m1_rev2_a_19.pdf");
        names.add("m1_rev2_a_2.pdf");
        names.add("m1_rev2_a_20.pdf");
        names.add("m1_rev2_a_21.pdf");
        names.add("m1_rev2_a_22.pdf");
        names.add("m1_rev2_a_23.pdf");
        names.add("m1_rev2_a_24.pdf");
        names.add("m1_rev2_a_25.pdf");
        names.add("m1_rev2_a_26.pdf");
        names.add("m1_rev2_a_27.pdf");
        names.add("m1_rev2_a_28.pdf");
        names.add("m1_rev2_a_29.pdf");
        names.add("m1_rev2_a_3.pdf");
        names.add("m1_rev2_a_30.pdf");
        names.add("m1_rev2_a_31.pdf");
        names.add("m1_rev2_a_32.pdf");
        names.add("m1_rev2_a_33.pdf");
        names.add("m1_rev2_a_34.pdf");
        names.add("m1_rev2_a_35.pdf");
        names.add("m1_rev2_a_36.pdf");
        names.add("m1_rev2_a_37.pdf");
        names.add("m1_rev2_a_38.pdf");
        names.add("m1_rev2_a_39.pdf");
        names.add("m1_rev2_a_4.pdf");
        names.add("m1_rev2_a_40.pdf");
        names.add("m1_rev2_a_41.pdf");
        names.add("m1_rev2_a_42.pdf");
        names.add("m1_rev2_a_43.pdf");
        names.add("m1_rev2_a_44.pdf");
        names.add("m1_rev2_a_45.pdf");
        names.add("m1_rev2_a_46.pdf");
        names.add("m1_rev2_a_47.pdf");
        names.add("m1_rev2_a_5.pdf");
        names.add("m1_rev2_a_6.pdf");
        names.add("m1_rev2_a_7.pdf");
        names.add("m1_rev2_a_8.pdf");
        names.add("m1_rev2_a_9.pdf");

    }

    /**
     * Created with the object and final, so the key listeners that addtxtfields attaches before
     * addBtn runs can already call doClick on it.
     */
    final JButton btn = new JButton("Go!");

    /**
     * init has to run first. Through getFiles it sets paperName, which setTitle reads. With m1 the
     * title starts M1 Solution Bank.
     */
    public M2() throws InterruptedException, IOException, ParseException {
        init();
        setTitle(paperName.toUpperCase()+" Solution Bank  - Nilo Varde v3.141592653589793238462643383279502884197169399375105820974944592307816406286208998628034825342117067982148086513282306647093844609550582231725359408128481117450284102701938521105559644622948954930381964428810975665933446128475648233");
    }

    /**
     * Building the frame is all that is needed: init makes it visible, and its window listener
     * ends the process on close.
     */
    public static void main(String[] args) throws IOException, InterruptedException, ParseException {

        new M2();
    }

    /**
     * Builds the chapter list from chapters, so getFiles must already have run. The list's row
     * order is the chapters order.
     */
    public void addlist() {
        editTitles();
        list = new JList(titles);
        list.setVisible(true);
        // Row 0 starts selected, so the Go action has a row to read before the user picks one.
        list.setSelectedIndex(0);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The height gives 19 pixels per row. With the eight codes that names yields (2 to 6, then
        // 24, 21 and 22), that is 152.
        list.setBounds(10, 10, 120, 19 * chapters.size());
        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // All review and practice files use exercise letter a, so for those rows ex is
                // forced to A and hidden. The check goes by title text, so renaming those titles
                // in editTitles changes which rows hide the field.
                String title = list.getSelectedValue().toString();
                if (title.startsWith("Review") || title.startsWith("Practice")) {
                    ex.setText("A");
                    ex.setVisible(false);
                    exLabel.setVisible(false);
                } else {
                    // Showing ex again keeps whatever letter it holds, which is A after a Review
                    // or Practice row.
                    ex.setVisible(true);
                    exLabel.setVisible(true);
                }
            }
        });
        list.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
                // Enter or Space triggers the same lookup as pressing Go.
                if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
                    btn.doClick();
                }
            }

            public void keyReleased(KeyEvent e) {
            }
        });
        add(list);
    }

    /**
     * Looks filename up in names and copies the packaged PDF of that name from the pdfs folder
     * under this class's package on the class path into path. It then records the copy and asks
     * the desktop to open it. A name not in names only shows a message and writes nothing. An
     * existing file of the same name in path is overwritten.
     */
    public void open(String filename) throws FileNotFoundException, IOException {

        if (!names.contains(filename)) {
            JOptionPane.showMessageDialog(null, "doesn't exist\nIf it is there in the text book please email me so I can include it "
            		+ "author@mail.example");
            return;
        }
        System.out.println(filename);
        // Both streams are closed when the copy ends, even if it throws, so the file is fully
        // written and closed before the desktop opens it.
        try (InputStream is = getClass().getResourceAsStream("pdfs/" + filename);
                OutputStream os = new FileOutputStream(path + filename)) {
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the length bytes actually read, so a short last chunk is not padded.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }

        // The new entry always gets room: with 621 recorded files the array grows to 1242 before
        // index 621 is written.
        if (num == pdfFiles.length) {
            pdfFiles = Arrays.copyOf(pdfFiles, num * 2);
        }
        pdfFiles[num] = new File(path + filename);
        // num advances once per extraction, whatever the desktop does, including repeated opens of
        // the same file.
        num++;

        // The file was just written, so this test normally passes. Where the platform has no
        // Desktop support the open call is skipped and the copy stays in path until the window
        // closes.
        if (pdfFiles[num - 1].exists()) { 
            if (Desktop.isDesktopSupported())
                Desktop.getDesktop().open(pdfFiles[num - 1]); 
        }
    }

    /**
     * Places the Go button and attaches the lookup that turns the current list row and the two
     * fields into a file name for open.
     */
    public void addBtn() {
        btn.setBounds(170, 110, 100, 50);
        btn.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            // Enter presses Go. Space is left to the button itself, which clicks on its release.
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                }
            }

            public void keyReleased(KeyEvent e) {
            }
        });
        btn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // The selected index is used directly as the index into chapters. This works only
                // because titles was built in the same order.
                String chName = chapters.get(list.getSelectedIndex()).toString();
                // Lowercased because the mask stores an uppercase letter while file names use
                // lowercase exercise letters, so B becomes b.
                String exChar = ex.getText().toLowerCase();

                // Turns the sort codes from getFiles back into the codes used in file names, with
                // 24 going back to the stored MEX text. Example: the Review Exercise 1 row with ex
                // A and nu 12 gives m1_rev1_a_12.pdf.
                if (chName.equals("21")) {
                    chName = "rev1";
                }
                if (chName.equals("22")) {
                    chName = "rev2";
                }
                if (chName.equals("23")) {
                    chName = "rev3";
                }
                if (chName.equals("24")) {
                    chName = MEX;
                }

                try {
                    // Chapter 3 with ex C and nu 7 gives m1_3_c_7.pdf. An empty number gives
                    // m1_3_c_.pdf, which is not in names, so open rejects it with a message.
                    open(paperName + "_" + chName + "_" + exChar + "_" + nu.getText() + ".pdf");
                } catch (IOException ex) {
                    // Copy or desktop failures are reported in a dialog, and the window stays
                    // usable.
                    JOptionPane.showMessageDialog(null, "couldn't open it\n" + ex.getMessage());
                }
            }
        });

        add(btn);
    }

    /**
     * Creates the exercise and number fields with their key handling. It runs before addBtn, which
     * is why the handlers reach the button through the btn field rather than a local.
     */
    public void addtxtfields() throws ParseException {

        // The U mask allows a single letter and stores it in upper case.
        ex = new JFormattedTextField(new MaskFormatter("U"));
        ex.setText("A");

        nu = new JTextField();
        ((AbstractDocument) nu.getDocument()).setDocumentFilter(new NumericDocumentFilter());

        ex.addKeyListener(new KeyListener() {

            // Lets a typed letter replace the one already in the field. The early returns keep the
            // default typing when the caret is at the start, or when it is after the first
            // character with exactly one character selected. With nothing selected,
            // getSelectedText returns null and the length call throws. The empty catch swallows
            // that, and the letter check below then runs.
            public void keyTyped(KeyEvent e) {
                if (ex.getCaretPosition() == 0) {
                    return;
                }
                if (ex.getCaretPosition() == 1) {
                    try {
                        if (ex.getSelectedText().length() == 1) {
                            return;
                        }
                    } catch (Exception ex) {
                    }
                }
                // Only letters clear the field, so a typed non-letter such as Backspace leaves the
                // current letter alone.
                if (Character.isLetter(e.getKeyChar()) && ex.getText().length() != 0) {
                    ex.setText("");
                }
            }

            public void keyPressed(KeyEvent e) {
                // Space and Enter in the exercise field run Go directly, without moving focus to
                // the button.
                if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                }
            }

            public void keyReleased(KeyEvent e) {
            }
        });

        nu.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {

            }

            public void keyPressed(KeyEvent e) {
                // The number field shares the same shortcut, so a question can be opened straight
                // after typing its number.
                if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                    nu.setText(nu.getText());
                }
            }

            public void keyReleased(KeyEvent e) {
            }
        });

        nu.addFocusListener(new FocusListener() {

            // selectAll is deferred to the event queue so it runs after the rest of the focus
            // handling, which could otherwise move the caret and drop the selection. A number
            // typed after entering the field then replaces the old one.
            public void focusGained(FocusEvent e) {
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {
                        nu.selectAll();
                    }
                });
            }

            public void focusLost(FocusEvent e) {

            }
        });
        // Absolute positions are needed because init sets a null layout.
        ex.setBounds(250, 10, 30, 20);
        nu.setBounds(250, 50, 30, 20);

        exLabel.setBounds(170, 10, 60, 20);
        nuLabel.setBounds(170, 50, 70, 20);

        add(ex);
        add(nu);
        add(nuLabel);
        add(exLabel);
    }

    /**
     * Adds five underlined blue labels, each given an xx listener built with its own address. The
     * last sits at x 1100, outside the 350-pixel-wide window that init sets, so it only shows if
     * the window is widened a lot.
     */
    public void addLinks() {
        JLabel link1 = new JLabel("<html><u>Updates</u></html>");
        link1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link1.addMouseListener(new xx("http://updates.example/"));
        link1.setBounds(170, 200, 50, 13);
        link1.setForeground(Color.blue);
        add(link1);

        JLabel link2 = new JLabel("<html><u>Donate :)</u></html>");
        link2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link2.addMouseListener(new xx("http://donate.example/"));
        link2.setBounds(170, 220, 50, 13);
        link2.setForeground(Color.blue);
        add(link2);

        JLabel link3 = new JLabel("<html><u>procrastinate</u></html>");
        link3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link3.addMouseListener(new xx("http://pastime.example/"));
        link3.setBounds(170, 240, 120, 13);
        link3.setForeground(Color.blue);
        add(link3);

        JLabel link4 = new JLabel("<html><u>papers.example</u></html>");
        link4.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link4.addMouseListener(new xx("http://papers.example/"));
        link4.setBounds(170, 260, 120, 13);
        link4.setForeground(Color.blue);
        add(link4);

        JLabel link5 = new JLabel("<html><u>U found me!!</u></html>");
        link5.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link5.addMouseListener(new xx("http://hidden.example/"));
        link5.setBounds(1100, 140, 120, 13);
        link5.setForeground(Color.blue);
        add(link5);

    }

    /**
     * Builds the whole window with a null layout, so every component depends on its own setBounds.
     * getFiles must run before addlist, which reads chapters, and both must finish before the
     * constructor's setTitle, which reads paperName.
     */
    public void init() throws IOException, ParseException {
        setLayout(null);
        setVisible(true);

        addtxtfields();
        addBtn();
        addLinks();
        getFiles();
        addlist();
        // Focus starts in the list, so Enter or Space can run Go at once.
        list.requestFocus();
        setSize(500, 400);
        // The second call decides the size, so the window ends at 350 by 320.
        setSize(350, 320);
        addWindowListener(new WindowListener() {

            public void windowOpened(WindowEvent e) {
            }

            // A JFrame only hides on close by default, so System.exit here ends the process once
            // the recorded copies are removed. The exists check covers copies that are already
            // gone and a file recorded more than once.
            public void windowClosing(WindowEvent e) {
                // remove the PDFs extracted next to the jar
                for (int i = 0; i < num; i++) {
                    if (pdfFiles[i].exists()) {
                        pdfFiles[i].delete();
                    }
                }
                
                System.exit(0);
            }

            public void windowClosed(WindowEvent e) {
            }

            public void windowIconified(WindowEvent e) {
            }

            public void windowDeiconified(WindowEvent e) {
            }

            public void windowActivated(WindowEvent e) {
            }

            public void windowDeactivated(WindowEvent e) {
            }
        });
    }

    /**
     * Gives each code in chapters a display title at the same index. For chapters [2, 3, 4, 5, 6,
     * 24, 21, 22] this gives Chapter 2 through Chapter 6, then Practice Paper, Review Exercise 1
     * and Review Exercise 2. A code with no matching branch leaves a null entry. The Review and
     * Practice prefixes are read by the list's selection listener.
     */
    public void editTitles() {
        titles = new Object[chapters.size()];
        for (int i = 0; i < chapters.size(); i++) {

            if (chapters.get(i).toString().equals("1")) {
                titles[i] = "Chapter 1";
            }
            if (chapters.get(i).toString().equals("2")) {
                titles[i] = "Chapter 2";
            }
            if (chapters.get(i).toString().equals("3")) {
                titles[i] = "Chapter 3";
            }
            if (chapters.get(i).toString().equals("4")) {
                titles[i] = "Chapter 4";
            }
            if (chapters.get(i).toString().equals("5")) {
                titles[i] = "Chapter 5";
            }
            if (chapters.get(i).toString().equals("6")) {
                titles[i] = "Chapter 6";
            }
            if (chapters.get(i).toString().equals("7")) {
                titles[i] = "Chapter 7";
            }
            if (chapters.get(i).toString().equals("8")) {
                titles[i] = "Chapter 8";
            }
            if (chapters.get(i).toString().equals("9")) {
                titles[i] = "Chapter 9";
            }
            if (chapters.get(i).toString().equals("10")) {
                titles[i] = "Chapter 10";
            }
            if (chapters.get(i).toString().equals("11")) {
                titles[i] = "Chapter 11";
            }
            if (chapters.get(i).toString().equals("12")) {
                titles[i] = "Chapter 12";
            }
            if (chapters.get(i).toString().equals("13")) {
                titles[i] = "Chapter 13";
            }
            if (chapters.get(i).toString().equals("21")) {
                titles[i] = "Review Exercise 1";
            }
            if (chapters.get(i).toString().equals("22")) {
                titles[i] = "Review Exercise 2";
            }
            if (chapters.get(i).toString().equals("23")) {
                titles[i] = "Review Exercise 3";
            }
            if (chapters.get(i).toString().equals("24")) {
                titles[i] = "Practice Paper";
            }

        }
    }

    /**
     * Derives paperName and the chapter codes from names, so declareNames runs first. Each name is
     * cut between its first and second '_', so m1_rev1_a_12.pdf yields rev1, which then becomes
     * 21.
     */
    public void getFiles() throws IOException {

        declareNames();
        
        // The Go action builds every looked-up name from this prefix, so only listed names that
        // share it can be reached.
        paperName = names.get(0).toString().substring(0, names.get(0).toString().indexOf('_'));
        
        String ch, lastChapterAdded = null;
        for (int i = 0; i < names.size(); i++) {

            ch = names.get(i).toString().substring(names.get(i).toString().indexOf('_') + 1);

            ch = ch.substring(0, ch.indexOf('_'));

            // review exercises and the practice paper get codes after the chapter numbers
            if (ch.equals("rev1")) {
                // These codes are what editTitles and the Go action expect. Any change here must
                // also be made in both of those places.
                ch = "21";
            }
            if (ch.equals("rev2")) {
                ch = "22";
            }
            if (ch.equals("rev3")) {
                ch = "23";
            }

            // The mex text is stored in MEX before being replaced, so the Go action can rebuild
            // the file name.
            if (ch.startsWith("mex")) {
                MEX = ch;
                ch = "24";
            }

            // The test checks the previous name's code, not this one, so a code is added at the
            // second consecutive file of its group. Trace: m1_2_a_1 adds 2 because last is null;
            // m1_2_a_10 is skipped; the first chapter 3 file is skipped because 2 is listed; the
            // second chapter 3 file adds 3. Each group's code is added once, provided the group
            // has at least two files.
            if (!chapters.contains(lastChapterAdded)) {
                chapters.add(ch);
            }
            
            lastChapterAdded = ch;

        }
    }

}
