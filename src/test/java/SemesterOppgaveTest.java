/*
 * Runs the sketch end to end between a python process and OSC ports. Setup starts the process,
 * waits for its first output line, queues the arguments of each /Arduino message arriving on port
 * 11001, then launches the sketch. One test sends OSC to port 11000 and checks the sketch's pa and
 * cc fields and that frames keep advancing; the other writes lines to the process's stdin and
 * expects each back on the queue as an integer list.
 */
import static org.junit.Assert.*;

import com.illposed.osc.OSCMessage;
import com.illposed.osc.messageselector.OSCPatternAddressMessageSelector;
import com.illposed.osc.transport.OSCPortIn;
import com.illposed.osc.transport.OSCPortOut;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.*;
import org.junit.*;
import processing.core.PApplet;

public class SemesterOppgaveTest {

  static SemesterOppgave sketch = new SemesterOppgave();
  static Process arduino;
  static BlockingQueue<List<Object>> toMax = new LinkedBlockingQueue<>();

  @BeforeClass
  public static void start() throws Exception {
    arduino = new ProcessBuilder("python3", "stubs/arduino.py").start();
    new BufferedReader(new InputStreamReader(arduino.getInputStream())).readLine();
    OSCPortIn max = new OSCPortIn(11001);
    max.getDispatcher().addListener(new OSCPatternAddressMessageSelector("/Arduino"),
        theEvent -> toMax.add(theEvent.getMessage().getArguments()));
    max.startListening();
    PApplet.runSketch(new String[] {"SemesterOppgave"}, sketch);
    // Waits at most 300 × 100 ms = 30 s and does not fail if myPort stays null.
    for (int i = 0; i < 300 && sketch.myPort == null; i++) Thread.sleep(100);
  }

  @AfterClass
  public static void stop() {
    arduino.destroy();
  }

  @Test
  public void maxSteersTheFigure() throws Exception {
    OSCPortOut max = new OSCPortOut(new InetSocketAddress("127.0.0.1", 11000));
    max.send(new OSCMessage("/max/paData", List.of(200f, 100f, 300f)));
    // wrong types: must not reach pa()
    max.send(new OSCMessage("/max/paData", List.of(1, 2, 3)));
    max.send(new OSCMessage("/max/colorChange", List.of(255, 0, 0)));
    // Receipt is asynchronous, so this pause gives the messages time to be handled before the
    // fields are read.
    Thread.sleep(1000);
    // A delta of 0 requires exact float equality.
    assertArrayEquals(new float[] {200, 100, 300}, sketch.pa, 0);
    assertArrayEquals(new int[] {255, 0, 0}, sketch.cc);
    // Sampling frameCount twice, one second apart, shows drawing continues after the messages.
    int frames = sketch.frameCount;
    Thread.sleep(1000);
    assertTrue(sketch.frameCount > frames);
  }

  @Test
  public void arduinoGoesToMax() throws Exception {
    Writer lines = new OutputStreamWriter(arduino.getOutputStream());
    lines.write("10 20 30\n40 50 60\n");
    lines.flush();
    // the stand-in first sends 'A' until answered; those bytes must not reach Max
    assertEquals(List.of(10, 20, 30), toMax.poll(10, TimeUnit.SECONDS));
    assertEquals(List.of(40, 50, 60), toMax.poll(10, TimeUnit.SECONDS));
  }
}
