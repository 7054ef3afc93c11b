/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	/** Nothing is drawn, so the alignment changes nothing. */
	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) { }
}
