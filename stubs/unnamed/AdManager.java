/*
 * Stand-in for the ad network's client library, which is not rebuilt here. It fetches nothing:
 * refresh() fills both ad slots, the paint methods draw a plain band in the set colour where init
 * placed it (outlined while that slot has the focus), and choosing an ad prints one line.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class AdManager {
    private static final int BAND_HEIGHT = 20;
    private static int width;
    private static int topY;
    private static int bottomY;
    private static int backgroundColor;
    // an ad is there to select in the slot
    private static boolean adTop;
    private static boolean adBottom;
    // the slot has the focus
    private static boolean topFocused;
    private static boolean bottomFocused;

    public AdManager(MIDlet midlet) {
    }

    /**
     * The top band starts at topY and the bottom band ends at bottomY.
     */
    public static void init(int width, int height, int topY, int bottomY) {
        AdManager.width = width;
        AdManager.topY = topY;
        AdManager.bottomY = bottomY;
    }

    public static void refresh() {
        adTop = true;
        adBottom = true;
    }

    public static void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public static void paintTop(Graphics g) {
        if (adTop) {
            paintBand(g, topY, topFocused);
        }
    }

    public static void paintBottom(Graphics g) {
        if (adBottom) {
            paintBand(g, bottomY - BAND_HEIGHT, bottomFocused);
        }
    }

    private static void paintBand(Graphics g, int y, boolean focused) {
        g.setColor(backgroundColor);
        g.fillRect(0, y, width, BAND_HEIGHT);
        if (focused) {
            g.setColor(0xFFFFFF);
            g.drawRect(0, y, width - 1, BAND_HEIGHT - 1);
        }
    }

    public static boolean isAdTop() {
        return adTop;
    }

    public static boolean isAdBottom() {
        return adBottom;
    }

    public static void setAdTop(boolean focused) {
        topFocused = focused;
    }

    public static void setAdBottom(boolean focused) {
        bottomFocused = focused;
    }

    // the top ad is chosen
    public static void hideAd() {
        System.out.println("AdManager stand-in: top ad chosen");
    }

    // the bottom ad is chosen
    public static void showAd() {
        System.out.println("AdManager stand-in: bottom ad chosen");
    }
}
