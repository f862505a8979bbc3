// Stand-in for the oscP5 library: OSC over UDP, handed on to javaosc-core.
package oscP5;

import com.illposed.osc.OSCMessage;
import com.illposed.osc.messageselector.OSCPatternAddressMessageSelector;
import com.illposed.osc.transport.OSCPortIn;
import com.illposed.osc.transport.OSCPortOut;
import java.io.IOException;
import java.util.List;
import netP5.NetAddress;

public class OscP5 {

  OSCPortIn portIn;

  public OscP5(Object theParent, int thePort) {
    try {
      portIn = new OSCPortIn(thePort);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    portIn.startListening();
  }

  // A message to theAddrPattern calls theTarget's public method theMethodName whose parameter
  // types match the message's arguments; other types call nothing.
  public void plug(Object theTarget, String theMethodName, String theAddrPattern) {
    portIn.getDispatcher().addListener(new OSCPatternAddressMessageSelector(theAddrPattern), theEvent -> {
      List<Object> args = theEvent.getMessage().getArguments();
      Class<?>[] types = new Class<?>[args.size()];
      for (int i = 0; i < types.length; i++) {
        Object a = args.get(i);
        types[i] = a instanceof Integer ? int.class : a instanceof Float ? float.class : a.getClass();
      }
      try {
        theTarget.getClass().getMethod(theMethodName, types).invoke(theTarget, args.toArray());
      } catch (NoSuchMethodException e) {
        // no method for these types
      } catch (ReflectiveOperationException e) {
        e.printStackTrace();
      }
    });
  }

  public void send(OscMessage theMessage, NetAddress theAddress) {
    try {
      OSCPortOut out = new OSCPortOut(theAddress);
      out.send(new OSCMessage(theMessage.addrPattern, theMessage.arguments));
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
