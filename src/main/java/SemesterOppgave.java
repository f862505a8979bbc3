import fullscreen.FullScreen;

import java.awt.AWTException;
import java.awt.Robot;

import netP5.NetAddress;

import oscP5.OscMessage;
import oscP5.OscP5;

import processing.core.PApplet;
import processing.serial.Serial;

public class SemesterOppgave extends PApplet{

OscP5 oscP5;
NetAddress myRemoteLocation;
/**
 * Three floats: pa[0] is the bottom radius and Z rotation, pa[1] the top radius and Y rotation,
 * pa[2] the height and X rotation.
 */
float pa[];
/**
 * Fill colour as RGB; it stays 0,0,0 (black) until a colorChange message arrives.
 */
int cc[];

//SERIALPORT
Serial myPort;
  
char inByte;
int xVal = 0;
int yVal = 0;
int zVal = 0;
/**
 * Holds one three-byte frame; serialCount is the slot for the next byte.
 */
int serialInArray[] = new int[3];
int serialCount = 0;
/**
 * Stays false until the device sends 'A', so earlier bytes are dropped.
 */
boolean firstContact = false;
String theValues = null;
FullScreen fs;

public void settings() {
  size(1440, 900,  "processing.opengl.PGraphicsOpenGL");
}

public void setup() {
  frameRate(24);
  oscP5 = new OscP5(this,11000);
  myRemoteLocation = new NetAddress("127.0.0.1",11001);
  
  oscP5.plug(this,"connected", "/max/connected");
  oscP5.plug(this,"pa","/max/paData");
  pa = new float[3];
  
  oscP5.plug(this,"cc","/max/colorChange");
  cc = new int[3];
    
  // fullscreen mode
   fs = new FullScreen(this); 
   fs.enter();
   
   // move the mouse pointer to the bottom right corner
   try{ 
         Robot robot = new Robot(); 
         robot.mouseMove(width, height);
   } 
   catch(AWTException e) 
   { 
   }

   //SERIALPORT 
   // With no serial device the sketch runs on without the Arduino.
   if (Serial.list().length == 0) return;
   // Only the first listed port is opened.
   String portName = Serial.list()[0];
   myPort = new Serial(this, portName, 9600);
   myPort.clear();
}

public void connected(int theVal) {
  if(theVal == 1) {
    println("Max/MSP connected");  
  }
  else {
    println("Max/MSP DISCONNECTED");
  }
}

public void pa(float theA, float theB, float theC) {
  pa[0] = theA;
  pa[1] = theB;
  pa[2] = theC;
}

public void cc(int theA, int theB, int theC) {
  cc[0] = theA;
  cc[1] = theB;
  cc[2] = theC;
}

//draw-figur
public void draw() {  
  background(255,255,255);
  fill(cc[0], cc[1], cc[2]);
  lights();
  // draw a cylinder (top radius, bottom radius, height, detail)
  translate(width/2,height/2);
  // A value of 350 gives a rotation of PI, a half turn; on the Y axis a half turn needs 400.
  rotateX(pa[2]*PI/350);
  rotateY(pa[1]*PI/400);
  rotateZ(pa[0]*PI/350);
  noStroke();
  translate(0, -40, 0);
  // drawCylinder( topRadius, bottomRadius, height, detail );
  drawCylinder(pa[1], pa[0], pa[2], 200);
}

public void drawCylinder( float topRadius, float bottomRadius, float tall, int sides ) {
  float angle = 0;
  float angleIncrement = TWO_PI / sides;
  beginShape(QUAD_STRIP);
  // The loop runs sides + 1 times, so the last pair repeats angle 0 and closes the strip.
  for (int i = 0; i < sides + 1; ++i) {
    vertex(topRadius*cos(angle), 0, topRadius*sin(angle));
    vertex(bottomRadius*cos(angle), tall, bottomRadius*sin(angle));
    angle += angleIncrement;
  }
  endShape();

  // If it is not a cone, draw the circular top cap
  if (topRadius != 0) {
    angle = 0;
    beginShape(TRIANGLE_FAN);

    // Center point
    vertex(0, 0, 0);
    for (int i = 0; i < sides + 1; i++) {
      vertex(topRadius * cos(angle), 0, topRadius * sin(angle));
      angle += angleIncrement;
    }
    endShape();
  }

  // If it is not a cone, draw the circular bottom cap
  if (bottomRadius != 0) {
    angle = 0;
    beginShape(TRIANGLE_FAN);

    // Center point
    vertex(0, tall, 0);
    for (int i = 0; i < sides + 1; i++) {
      vertex(bottomRadius * cos(angle), tall, bottomRadius * sin(angle));
      angle += angleIncrement;
    }
    endShape();
  }
}

public void serialEvent(Serial myPort) { 
  
  int inByte = myPort.read();
  if (firstContact == false) {
    // On 'A' the buffer is cleared and 'A' is echoed back to complete the handshake.
    if (inByte == 'A') { 
      myPort.clear();          
      firstContact = true;     
      myPort.write('A');       
    }
  }
  else {
    serialInArray[serialCount] = inByte;
    serialCount++;

      // On the third byte, bytes 10, 20, 30 become /Arduino 10 20 30. Writing 'A' asks for the
      // next frame, and serialCount is reset before the array can overflow.
      if (serialCount > 2 ) {
        xVal = serialInArray[0];
        yVal = serialInArray[1];
        zVal = serialInArray[2];
        
        OscMessage msg = new OscMessage("/Arduino");
        msg.add(xVal);
        msg.add(yVal);
        msg.add(zVal);
        oscP5.send(msg, myRemoteLocation);
   
        myPort.write('A');
        serialCount = 0;
    }
  }
}

  static public void main(String args[]) {
    // The name string must match this class name.
    PApplet.main(new String[] { "SemesterOppgave" });
  }
}
