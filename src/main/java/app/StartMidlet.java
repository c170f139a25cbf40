package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AdManager;

/**
 * Marbles Solitaire MIDlet - Application entry point
 */
public class StartMidlet extends MIDlet {
    
    // Screen management
    private Navigator navigator;
    /**
     * Assigned in the constructor before the first showScreen call; showScreen dereferences it.
     */
    public Display display;
    
    /**
     * Constructor - Initialize the application
     */
    public StartMidlet() {
        System.gc();
        // Initialize navigator (application controller)
        navigator = new Navigator(this);
        System.out.println("Welcome pageeeeeeeee="+navigator);
        // Get display instance
        display = Display.getDisplay(this);
        
        // Show initial screen
        showScreen(navigator);
    }
    
    /**
     * Called when MIDlet is started or resumed
     */
    public void startApp() {
    	try{		
    		System.gc();		
    		new AdManager(this);
    		// Fixed 240x320 values here; MainMenuCanvas.paint calls init again with the real
    		// canvas size on every paint.
    		AdManager.init(240,320,2,300);
    		AdManager.refresh();
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * Called when MIDlet is paused
     */
    public void pauseApp() {
        // No special pause handling needed
    }
    
    /**
     * Called when MIDlet is being destroyed
     * @param unconditional If true, cleanup is mandatory
     */
    public void destroyApp(boolean unconditional) {
    	try{
    		System.gc();
    		// The Exit menu item calls destroyApp(true) directly, so this call is what ends the
    		// MIDlet; any exception is dropped.
    		notifyDestroyed();
    	}catch(Exception e){}
      
    }
    
    /**
     * Show a screen (Displayable)
     * @param screen The screen to display
     */
    public final void showScreen(Displayable screen) {
        // The display must already be set, which is why the constructor fetches it before its own
        // showScreen call.
        display.setCurrent(screen);
    }
}
