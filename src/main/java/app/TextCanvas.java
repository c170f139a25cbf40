package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Text display canvas for About and Help screens
 */
public final class TextCanvas extends Canvas {
    /**
     * Null until setText runs, so setText must come before this canvas is shown, painted or sent
     * keys.
     */
    private TextView textView;
    // the text last set, laid out again after a size change
    private String text;
    private MainMenuCanvas mainCanvas;
    private boolean sized = false;
    
    /**
     * Constructor - Initialize text canvas
     */
    public TextCanvas(MainMenuCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
        setFullScreenMode(true);
    }
    
    /**
     * Set the text to display
     * @param text The text content
     */
    public final void setText(String text) {
        this.text = text;
        sized = true;
        // Texts of length 0 or 1 are replaced by a placeholder message.
        if (text.length() > 1) {
            // Sized from the canvas dimensions at the time of the call.
            textView = new TextView(text, getWidth(), getHeight());
        } else {
            textView = new TextView("No Help file found", getWidth(), getHeight());
        }
    }
    
    /**
     * Paint the text screen
     */
    public final void paint(Graphics g) {
    	g.setFont(AppConfig.smallFont);
        if (!sized) {
            setText(text);
        }
        // Clear screen
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        
        // Render text
        textView.render(g);
        
        // Draw back instruction at bottom
        g.setColor(255,255,255);
        g.setFont(AppConfig.smallBoldFont);
        g.setClip(0, 0, getWidth(), getHeight());
        // Anchored at the bottom-right corner, after the clip is reset so the text view's clip
        // does not hide it.
        g.drawString("Back", getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
        g.setFont(AppConfig.smallFont);
    }
    
    /**
     * Handle size change
     */
    protected final void sizeChanged(int w, int h) {
        sized = false;
    }
    
    /**
     * Handle key press
     */
    public final void keyPressed(int keyCode) {
        // Scroll text with arrow keys
        textView.scroll(keyCode);
        
        // Back to menu on right soft key
        if (keyCode == -7) {
            // -7 returns to the menu; scroll has already received this key like any other.
            mainCanvas.navigator.midlet.showScreen(mainCanvas);
        }
        
        repaint();
    }
}
