/*
 * Contract for a disposable record that fills itself from a binary data stream.
 */
package app.data;

import java.io.DataInputStream;

import app.lifecycle.Disposable;

public interface DataElement extends Disposable{

	public DataElement readFrom(DataInputStream data) throws Exception;

}
