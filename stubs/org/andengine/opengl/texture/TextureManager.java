/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.opengl.texture;

/** Nothing is drawn, so textures only keep whether they are loaded. */
public class TextureManager {
}
