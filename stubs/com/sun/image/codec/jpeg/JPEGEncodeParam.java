// Stand-in for the old JDK JPEG encoder (com.sun.image.codec.jpeg), which the JDK no longer
// carries. The encoding itself is handed on to the JDK's javax.imageio JPEG writer.
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

	/**
	 * Compression quality, 0..1; 0.75 is the javax.imageio writer's own default.
	 */
	float quality = 0.75f;

	JPEGEncodeParam() {
	}

	/**
	 * Sets the compression quality, 0..1. The javax.imageio writer always writes baseline JPEG,
	 * so <u>forceBaseline</u> needs no handling.
	 */
	public void setQuality(float quality, boolean forceBaseline) {
		this.quality = quality;
	}
}
