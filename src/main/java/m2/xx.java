package m2;

import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Mouse listener of a link label. A click hands its address to the desktop's browser.
 */
public class xx extends MouseAdapter {

    String url;

    public xx(String url) {
        this.url = url;
    }

    public void mouseClicked(MouseEvent e) {
        try {
            // Without desktop support a click does nothing, and a bad address or failed launch is
            // dropped silently.
            if (Desktop.isDesktopSupported())
                Desktop.getDesktop().browse(new URI(url));
        } catch (IOException ex) {
        } catch (URISyntaxException ex) {
        }
    }
}
