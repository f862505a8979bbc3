// Stand-in for the netP5 library: the UDP address that the sketch sends OSC to.
package netP5;

import java.net.InetSocketAddress;

public class NetAddress extends InetSocketAddress {

  public NetAddress(String theAddress, int thePort) {
    super(theAddress, thePort);
  }
}
