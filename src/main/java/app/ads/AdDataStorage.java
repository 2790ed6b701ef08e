package app.ads;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * This class is used to store and retrieve the value from the file for ad data
 *
 */
public abstract class AdDataStorage {

    /**
     * This method deletes the Ad data from the file which is saved on app data folder
     * @param context Context of the activity
     */
    public static void deleteAdData(Context context) {
        // The file sits directly in the app data directory under AppConstants.adDataFileName.
        File adDataFile = new File(context.getApplicationInfo().dataDir + "/" + AppConstants.adDataFileName);
        if (adDataFile.exists()) {
            adDataFile.delete();
        }
    }

    /**
     * This method is used to read the ad data from file and returns the string format of it.
     * @param context Context of activity
     * @return data
     */
    public static String readAdData(Context context) {
        // Returns the empty string when the file is missing or cannot be read.
        String data = "";
        File adDataFile;
        try {
            adDataFile = new File(context.getApplicationInfo().dataDir + "/" + AppConstants.adDataFileName);
            // The stream is closed however the read ends.
            try (FileInputStream fis = new FileInputStream(adDataFile)) {
                // available() sizes the buffer, and the whole file is read in a single call.
                byte[] b = new byte[fis.available()];
                fis.read(b);
                // Uses the platform default charset.
                data = new String(b);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * This method is used to write the ad data in a file
     * @param context Context of activity
     * @param adData Ad data in string format
     */
    public static void writeAdData(Context context, String adData) {
        try {
            // Replaces any existing content of the file; the writer is closed however the write
            // ends.
            try (Writer fw = new FileWriter(context.getApplicationInfo().dataDir + "/" + AppConstants.adDataFileName)) {
                fw.write(adData);
                fw.flush();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
