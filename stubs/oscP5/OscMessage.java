// Stand-in for the oscP5 library's message: an address pattern and its arguments.
package oscP5;

import java.util.ArrayList;
import java.util.List;

public class OscMessage {

  String addrPattern;
  List<Object> arguments = new ArrayList<>();

  public OscMessage(String theAddrPattern) {
    addrPattern = theAddrPattern;
  }

  public void add(int theValue) {
    arguments.add(theValue);
  }
}
