/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.engine.options.resolutionpolicy;

/** The surface fills the view; the engine scales touches to the camera. */
public class FillResolutionPolicy implements IResolutionPolicy {
}
