// Stand-in for the fullscreen library: puts the sketch's OpenGL (NEWT) window full screen.
package fullscreen;

import com.jogamp.newt.opengl.GLWindow;
import processing.core.PApplet;

public class FullScreen {

  PApplet parent;

  public FullScreen(PApplet theParent) {
    parent = theParent;
  }

  public void enter() {
    ((GLWindow) parent.getSurface().getNative()).setFullscreen(true);
  }
}
