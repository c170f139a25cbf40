/*
 * Keeps a vertical list of option strings, a highlighted index and a pixel offset listY that
 * centers and scrolls the list. open sets the items and measures row height from the selected-item
 * image. render draws each row at listY plus its index times the row height. moveSelection changes
 * the index with wraparound and shifts listY when the selection leaves the visible rows. Callers
 * read and write items and selectedIndex directly, and GameCanvas also stores -1 and items.length
 * there.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Menu {
    // menu items
    public String[] items;
    // selected index
    public int selectedIndex;
    // menu item height
    private int itemHeight;
    // menu title
    private String title;
    /**
     * Number of whole rows that fit below the title area, set in open.
     */
    private int visibleItems;
    // position of list, when scrolling
    private int listY;
    private int areaHeight;
    private int areaWidth;
    /**
     * Index of the first row scrolled into view; it moves with listY one row at a time.
     */
    private int scrollIndex;
    /**
     * Upper limit for listY; open uses the title height to count visibleItems and then sets this
     * to 0.
     */
    private int listTop;
    private static final Font BOLD_FONT = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    /**
     * Creates a new instance of Menu.
     */
    public Menu() {
        selectedIndex = 0;
        itemHeight = 0;
        title = " ";
        visibleItems = 0;
        listY = 0;
        scrollIndex = 0;
        listTop = 0;
    }

    /**
     * Row height is the selected-item image height plus 3. listY centers the list: a height of
     * 320, rows of 30 and 3 items give 160 - (30 + 15) = 115, so the middle row spans 145 to 175
     * around 160. Long lists are clamped at listTop. items stays null until this is called.
     */
    public final void open(String text, String[] items, int width, int height) {
        title = text;
        this.items = items;
        areaWidth = width;
        areaHeight = height;
        itemHeight = Images.selectedItemImage.getHeight();
        listTop = AppConfig.mediumBoldFont.getHeight() + (AppConfig.mediumBoldFont.getHeight() / 2);
        itemHeight += 3;
        visibleItems = (areaHeight - listTop) / itemHeight;
        selectedIndex = 0;
        listTop = 0;
        listY = areaHeight / 2 - (itemHeight * (this.items.length / 2) + (itemHeight / 2));
        if (listY < listTop) {
            listY = listTop;
        }
        scrollIndex = 0;
    }

    /**
     * Renders the menu to the supplied Graphics context.
     * @param g Graphics context.
     */
    public final void render(Graphics g) {
        try {
            g.setFont(AppConfig.smallFont);
            if (title.length() > 0) {
                g.setFont(AppConfig.smallBoldFont);
                g.setColor(0x065097);
                g.fillRect(0, 0, areaWidth, AppConfig.mediumBoldFont.getHeight() + 2);
                g.setColor(0x00FFFFFF);
                g.setFont(AppConfig.mediumBoldFont);
                g.setColor(0x00FFFFFF);
                g.drawString(title, areaWidth / 2 - AppConfig.mediumBoldFont.stringWidth(title) / 2, 0, Graphics.TOP | Graphics.LEFT);
                g.setFont(AppConfig.smallFont);
            }
            // set clip
            g.setClip(0, listTop, areaWidth, areaHeight);
            // Rows are drawn at listY + itemHeight * i, with text one sixth of a row below the row
            // top; the highlighted row uses the selected image and the bold font.
            for (int i = 0; i < items.length; ++i) {
                // draw item/selectedItem image dependent by item  selection
                if (selectedIndex == i) {
                    if (Images.selectedItemImage != null) {
                        g.drawImage(Images.selectedItemImage, areaWidth / 2, listY + itemHeight * i, Graphics.HCENTER | Graphics.TOP);
                    }
                    g.setColor(0x00FFFFFF);
                    g.setFont(AppConfig.mediumBoldFont);
                    g.drawString(items[i], areaWidth / 2, listY + itemHeight * i + itemHeight / 6, Graphics.HCENTER | Graphics.TOP);
                    g.setFont(AppConfig.smallFont);
                } else {
                    if (Images.itemImage != null) {
                        g.drawImage(Images.itemImage, areaWidth / 2, listY + itemHeight * i, Graphics.HCENTER | Graphics.TOP);
                    }
                    g.setFont(AppConfig.mediumFont);
                    g.setColor(0x00FFFFFF);
                    g.drawString(items[i], areaWidth / 2, listY + itemHeight * i + itemHeight / 6, Graphics.HCENTER | Graphics.TOP);
                }
            }
            // clear clip
            g.setClip(0, 0, areaWidth, areaHeight);
        }
        catch (Exception e) {
        }
    }

    /**
     * Up wraps from the first item to the last, and when items.length is at least visibleItems it
     * scrolls so the last rows show: with 12 items and 9 visible, listY moves up 3 rows and
     * scrollIndex becomes 3. Down wraps to 0 and recenters the list. Other keys are ignored.
     */
    public final void moveSelection(int key) {
        if (key == -1 || key == Canvas.KEY_NUM2) {
            --selectedIndex;
            if (selectedIndex < 0) {
                selectedIndex = items.length - 1;
                if (selectedIndex >= visibleItems - 1) {
                    listY -= (items.length - visibleItems) * itemHeight;
                    scrollIndex = items.length - visibleItems;
                }
            } else if (selectedIndex < scrollIndex && listY < listTop) {
                listY += itemHeight;
                --scrollIndex;
            }
        } else if (key == -2 || key == Canvas.KEY_NUM8) {
            ++selectedIndex;
            if (selectedIndex > items.length - 1) {
                selectedIndex = 0;
                listY = areaHeight / 2 - (itemHeight * (items.length / 2) + (itemHeight / 2));
                if (listY < listTop) {
                    listY = listTop;
                }
                scrollIndex = 0;
            } else if (selectedIndex >= visibleItems + scrollIndex) {
                listY -= itemHeight;
                ++scrollIndex;
            }
        }
    }
}
