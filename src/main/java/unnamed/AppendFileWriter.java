/*
 * Appends bytes to the task's save file, which is opened in append mode so any existing content is
 * kept. Each write is synchronized on the writer, and close ignores any failure.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class AppendFileWriter {

	private FileOutputStream output;
	
	public AppendFileWriter(ApkDownloadTask task) {
		try {
			output = new FileOutputStream(task.savePath, true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public final synchronized int write(byte[] buf, int len) throws IOException {
		// Opening the file failed in the constructor, so that failure surfaces here as an
		// IOException on every write.
		if (output == null) {
			throw new IOException("Save file could not be opened");
		}
		output.write(buf, 0, len);
		return len;
	}
	
	public final void close() {
		try {
			output.close();
        } catch (Exception e) {
        	;
        }
	}
}
