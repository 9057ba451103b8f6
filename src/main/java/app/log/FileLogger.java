/*
 * Appends one line of text to a file in the external storage root, opening and closing the file on
 * every call.
 */
package app.log;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class FileLogger {

    public static void writeToFile(String data, Context context) {
        BufferedWriter out = null;
        // Any Throwable from opening or writing is caught and dropped, so callers get no sign of
        // whether the line was written.
        try {
            FileWriter fstream = new FileWriter(Environment.getExternalStorageDirectory() + "/zz.txt", true); //true = append
            out = new BufferedWriter(fstream);
            out.write(data);
            out.newLine();
        } catch (Throwable e) {
        } finally {
            // Closing the buffered writer flushes it and closes the file; out stays null when
            // opening failed, hence the check.
            try {
                if (out != null)
                    out.close();
            } catch (Throwable e) {
            }
        }
    }

}
