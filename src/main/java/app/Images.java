/*
 * Loads five images from the jar once, when the class is first used, into public static fields
 * that screens draw from directly.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Images shared by the screens, loaded once from the jar.
 */
public final class Images {
    public static Image background;
    public static Image itemImage;
    public static Image selectedItemImage;
    public static Image cellImage;
    public static Image overlay;

    static {
        // An IOException stops the loading at the failing image, so that image and every one after
        // it stay null.
        try {
            background = Image.createImage("/background.png");
            itemImage = Image.createImage("/item.png");
            selectedItemImage = Image.createImage("/selected_item.png");
            cellImage = Image.createImage("/cell.png");
            overlay = Image.createImage("/overlay.png");
        } catch (IOException io) {
            io.printStackTrace();
        }
    }
}
