/*
 * Checks text layout and scrolling on the text screen. Each test opens the main menu and reaches
 * About or Help by keys. It then reads the laid-out lines by reflection and checks wrapping, the
 * removal of '>', the scroll limits and the fallback for a too-short text.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class TextViewTest {
    private MainMenuCanvas menu;

    @Before
    public void openMainMenu() throws Exception {
        menu = Phone.mainMenu();
    }

    /**
     * Reads the private lines Vector from the screen's textView field.
     */
    private static Vector lines(Object textCanvas) throws Exception {
        return (Vector) Phone.field(Phone.field(textCanvas, "textView"), "lines");
    }

    @Test
    public void aboutShowsLinesAndBackReturns() throws Exception {
        Phone.press(-2, -2, -5);
        Vector lines = lines(Phone.screen());
        assertEquals("     Marbles Solitaire Pro ", lines.elementAt(1));
        assertEquals("     Licence Version 2.0 ", lines.elementAt(2));
        for (int i = 0; i < lines.size(); i++) {
            assertEquals(-1, ((String) lines.elementAt(i)).indexOf('>'));
        }
        Phone.press(-7);
        assertSame(menu, Phone.screen());
    }

    @Test
    public void helpWrapsAndScrollsWithinItsLines() throws Exception {
        Phone.press(-2, -2, -2, -5);
        Vector lines = lines(Phone.screen());
        // 13 paragraphs, some wrapped
        assertTrue(lines.size() > 13);
        for (int i = 0; i < lines.size(); i++) {
            // 240 is the width Phone.start gives the emulated device.
            assertTrue((String) lines.elementAt(i), AppConfig.smallFont.stringWidth((String) lines.elementAt(i)) <= 240);
        }
        int lineHeight = AppConfig.smallFont.getHeight();
        // Up at the top is refused, down moves one line, and key 2 moves back to 0.
        Phone.press(-1);
        assertEquals(0, TextView.scrollY);
        Phone.press(-2);
        assertEquals(-lineHeight, TextView.scrollY);
        Phone.press(50);
        assertEquals(0, TextView.scrollY);
        // One key-8 press per line is more than the scroll limit allows, so the offset ends at the
        // bottom limit.
        for (int i = 0; i < lines.size(); i++) {
            Phone.press(56);
        }
        // Scrolling stops once the first shown line is lines.size() - rows. For example, 20 lines
        // and 15 visible rows leave scrollY at -5 × lineHeight.
        int rows = (320 - AppConfig.smallBoldFont.getHeight()) / lineHeight;
        assertEquals(-(lines.size() - rows) * lineHeight, TextView.scrollY);
    }

    @Test
    public void textOfLengthZeroOrOneShowsNoHelpFile() throws Exception {
        TextCanvas text = (TextCanvas) Phone.field(menu, "textScreen");
        // A one-character text yields a single fallback line instead of a layout of that
        // character.
        text.setText("x");
        assertEquals("No Help file found", lines(text).elementAt(0));
        assertEquals(1, lines(text).size());
    }
}
