package app;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Lays a text out in lines for TextCanvas: each '>' starts a new line, and lines wrap at spaces
 * to fit the width. The lines are drawn above the "Back" label and scroll one line at a time.
 */
public final class TextView {
    // offset of the text; MainMenuCanvas resets both before each text
    public static int scrollX;
    public static int scrollY;
    private Vector lines = new Vector();
    private int width;
    // area above the "Back" label
    private int areaHeight;

    public TextView(String text, int width, int height) {
        this.width = width;
        areaHeight = height - AppConfig.smallBoldFont.getHeight();
        Font font = AppConfig.smallFont;
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('>', start);
            if (end < 0) {
                end = text.length();
            }
            String line = text.substring(start, end);
            // Breaks at the last space that lets the line fit; a word wider than the area stays whole.
            while (font.stringWidth(line) > width) {
                int cut = line.lastIndexOf(' ');
                while (cut > 0 && font.stringWidth(line.substring(0, cut)) > width) {
                    cut = line.lastIndexOf(' ', cut - 1);
                }
                if (cut <= 0) {
                    break;
                }
                lines.addElement(line.substring(0, cut));
                line = line.substring(cut + 1);
            }
            lines.addElement(line);
            start = end + 1;
        }
    }

    /**
     * Leaves the clip on the text area; TextCanvas resets it afterwards.
     */
    public final void render(Graphics g) {
        g.setFont(AppConfig.smallFont);
        g.setColor(0xFFFFFF);
        g.setClip(0, 0, width, areaHeight);
        int lineHeight = AppConfig.smallFont.getHeight();
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), scrollX, scrollY + i * lineHeight, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Up (-1 or 2) and down (-2 or 8) move the text one line, never above its first line nor
     * past its last; other keys leave it.
     */
    public final void scroll(int keyCode) {
        int lineHeight = AppConfig.smallFont.getHeight();
        int firstLine = -scrollY / lineHeight;
        if ((keyCode == -1 || keyCode == Canvas.KEY_NUM2) && firstLine > 0) {
            scrollY += lineHeight;
        } else if ((keyCode == -2 || keyCode == Canvas.KEY_NUM8) && firstLine < lines.size() - areaHeight / lineHeight) {
            scrollY -= lineHeight;
        }
    }
}
