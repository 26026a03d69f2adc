// Stand-in for B4A's RandomAccessFile library, written from the calls the modules make.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;

/** A file opened for reading (and writing unless read only) at a position. */
public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}

	/**
	 * Refuses: the object stored here is the app's hidden data, and this stand-in holds no decoder
	 * for it.
	 */
	public Object ReadEncryptedObject(String password, long position) throws IOException {
		// Always throws and ignores the password; B4A decrypts and returns the object
		// WriteEncryptedObject stored.
		throw new IOException("The encrypted object at " + position
				+ " is hidden data of the app; this stand-in does not decode it.");
	}

	public void Close() throws IOException {
		file.close();
	}
}
