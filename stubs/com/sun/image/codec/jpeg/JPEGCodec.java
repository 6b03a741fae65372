// Stand-in for the old JDK JPEG encoder (com.sun.image.codec.jpeg), which the JDK no longer
// carries. The encoding itself is handed on to the JDK's javax.imageio JPEG writer.
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

	/**
	 * Returns an encoder that writes onto <u>out</u>.
	 */
	public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
		return new JPEGImageEncoder(out);
	}
}
