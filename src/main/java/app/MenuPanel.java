package app;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The saved game: whether there is one and the level it resumes at, kept in the MIDlet's record
 * store so that it outlives the MIDlet.
 */
public final class MenuPanel {
	private static final String STORE_NAME = "SavedGame";
	public static boolean hasSavedGame = false;
	public static int startLevel = 1;

	public MenuPanel(MainMenuCanvas mainCanvas) {
	}

	public final void setLevelUnlocked(boolean saved, int level) {
		setState(saved, level);
	}

	public final void setState(boolean saved, int level) {
		hasSavedGame = saved;
		startLevel = level;
		byte[] record = { (byte) (saved ? 1 : 0), (byte) level };
		try {
			RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
			if (store.getNumRecords() == 0) {
				store.addRecord(record, 0, record.length);
			} else {
				store.setRecord(1, record, 0, record.length);
			}
			store.closeRecordStore();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the saved game back; with nothing stored there is none and play starts at level 1.
	 */
	public final void reset() {
		hasSavedGame = false;
		startLevel = 1;
		try {
			RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
			if (store.getNumRecords() > 0) {
				byte[] record = store.getRecord(1);
				hasSavedGame = record[0] == 1;
				startLevel = record[1];
			}
			store.closeRecordStore();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}
}
