# Stand-in for the Arduino: a pseudo-terminal linked as /dev/ttyACM0 (root is needed). Each "x y z"
# line on standard input goes out as three bytes; the next waits until the sketch writes 'A'. Before
# the first, it sends 'A' every 0.3 s until the sketch answers.
import os, pty, select, sys, tty

master, slave = pty.openpty()
tty.setraw(slave)
if os.path.lexists('/dev/ttyACM0'):
  os.remove('/dev/ttyACM0')
os.symlink(os.ttyname(slave), '/dev/ttyACM0')
print('Arduino stand-in ready on /dev/ttyACM0', flush=True)
contact = False
for line in sys.stdin:
  while not contact:
    os.write(master, b'A')
    contact = select.select([master], [], [], 0.3)[0] and os.read(master, 1)
  os.write(master, bytes(int(v) for v in line.split()))
  while os.read(master, 1) != b'A':
    pass
