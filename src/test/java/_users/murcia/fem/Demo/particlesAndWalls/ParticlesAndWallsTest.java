/*
 * Exercises the ParticlesAndWalls model by setting its public fields and calling the same action
 * methods the view calls for a click, a drag and the Step button. Each test gets a fresh model
 * from setUp and releases it with _onExit in tearDown. The helpers chain: mode picks what a click
 * adds, click or drag places it, place turns a click into exactly one particle with a chosen
 * velocity, and steps advances frames. The checks cover adding particles, attraction between
 * opposite charges, walls built by drags and clicks, bounces that lose the absorbed share of
 * speed, a save-and-read round trip, and the potential and field grids of one charge.
 */
package _users.murcia.fem.Demo.particlesAndWalls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The model as main() builds it; clicks are newX/newY followed by the action the view calls. */
public class ParticlesAndWallsTest {

  private ParticlesAndWalls m;

  @Before public void setUp() { m = new ParticlesAndWalls(new String[0]); }

  @After public void tearDown() { m._onExit(); }

  /**
   * The three flags choose what the next click or drag adds; the tests set at most one of them
   * true.
   */
  private void mode(boolean positive, boolean negative, boolean wall) {
    m.addPositive = positive; m.addNegative = negative; m.addWall = wall;
  }

  private void click(double x, double y) { m.newX = x; m.newY = y; m._method_for_drawingPanel_action(); }

  private void drag(double x, double y) { m.newX = x; m.newY = y; m._method_for_drawingPanel_dragaction(); }

  /** Adds one particle of that sign at (x,y) by a click, then gives it the velocity (vx,0). */
  private int place(int sign, double x, double y, double vx) {
    mode(sign > 0, sign < 0, false);
    // howMany 1 and speed 0 make the click add a single particle at rest, so the new one is the
    // last index.
    m.howMany = 1; m.speed = 0;
    click(x, y);
    int i = m.numParticles - 1;
    m.vx[i] = vx; m.vy[i] = 0;
    // xPrev is moved one deltaTime back along x so that the previous position agrees with the new
    // velocity: at x 0.98, vx 0.4 and deltaTime 0.1 it becomes 0.94.
    m.xPrev[i] = m.x[i] - vx * m.deltaTime; m.yPrev[i] = m.y[i];
    return i;
  }

  private void steps(int n) { for (int k = 0; k < n; k++) m._method_for_Step_action(); }   // one frame each, as the Step button

  @Test public void clickAddsParticles() {
    assertEquals(0, m.numParticles);
    mode(true, false, false); m.howMany = 3;
    click(1, 2);
    assertEquals(3, m.numParticles);
    assertEquals(1, m.x[0], 0); assertEquals(2, m.y[0], 0);
    assertEquals(m.speed, Math.hypot(m.vx[2], m.vy[2]), 1e-12);
    assertTrue(m.visible[2]); assertEquals(Color.red, m.color[2]); assertEquals(1.0, m.charge[2], 0);
    mode(false, true, false); m.howMany = 2;
    click(-1, -2);
    assertEquals(5, m.numParticles);
    assertEquals(-1, m.type[4]); assertEquals(Color.blue, m.color[4]);
    // The arrays hold more slots than numParticles, and a slot past the count stays invisible.
    assertTrue(!m.visible[5]);
    m.showSpeeds = true; m._method_for_Velocities_action();
    assertTrue(m.showVel[4]); assertTrue(!m.showVel[5]);
  }

  @Test public void oppositeChargesMoveTowardEachOther() {
    int p = place(+1, -1, 0, 0), n = place(-1, 1, 0, 0);
    steps(10);
    assertTrue(m.x[p] > -1); assertTrue(m.x[n] < 1);
    assertTrue(m.x[n] - m.x[p] < 2);
    assertEquals(0, m.y[p], 1e-12);
    // Ten steps reach time 1.0, so each step here advances the clock by 0.1.
    assertEquals(1.0, m.time, 1e-9);
    m._method_for_Freeze_action();
    m.x[p] = -3;   // dragged: the view writes x alone
    steps(1);
    // The test expects a frozen particle whose x alone was rewritten to stay near the new place
    // after a step.
    assertEquals(-3, m.x[p], 1e-3);
  }

  @Test public void dragBuildsWallAndParticleBouncesOffIt() {
    mode(false, false, true);
    drag(1, -2); drag(1, 0); drag(1, 0.1); drag(1, 2); click(1, 2);   // (1,0.1) and the click are too close
    // Of the four drag points and the click, only (1,-2), (1,0) and (1,2) become wall points; the
    // first wall runs from (1,-2) to (1,0), hence wallDy[0] is 2.
    assertEquals(3, m.wallNumPoints);
    assertEquals(1, m.wallConnectedTo[0]); assertEquals(2, m.wallConnectedTo[1]); assertEquals(-1, m.wallConnectedTo[2]);
    assertEquals(2.0, m.wallDy[0], 0); assertTrue(m.wallVisible[2]); assertTrue(!m.wallVisible[3]);
    assertTrue(m.wallStartNewOne);
    m.resistance = 0;
    int i = place(+1, 0, 0, 0.4);
    // Moving at 0.4 from x 0 with no resistance, the particle would pass x 1 after about 25 steps
    // without the wall.
    for (int k = 0; k < 60; k++) { steps(1); assertTrue(m.x[i] < 1); }
    assertEquals(-0.4 * (1 - m.wallAbsortion), m.vx[i], 1e-9);
  }

  @Test public void saveThenReadRestoresState() throws Exception {
    File f = File.createTempFile("paw", ".txt");
    f.deleteOnExit();
    mode(true, false, false); m.howMany = 4; click(-2, 1);
    mode(false, true, false); m.howMany = 3; click(2, -1);
    mode(false, false, true); click(-3, -3); click(-3, 3); click(3, 3);
    steps(5);
    int n = m.numParticles, w = m.wallNumPoints;
    // The state is copied before saving so that read can be compared to it exactly, with zero
    // tolerance.
    double[] x = m.x.clone(), y = m.y.clone(), xp = m.xPrev.clone(), vy = m.vy.clone();
    int[] type = m.type.clone(), conn = m.wallConnectedTo.clone();
    double[] wx = m.wallX.clone();
    m.filename = f.getPath();
    m._method_for_Save_action();
    // Five more steps and both clears change the state, so equal values after read can only come
    // from the file.
    steps(5);
    m._method_for_clearWalls_action();
    m._method_for_clearParts_action();
    assertEquals(0, m.numParticles);
    m._method_for_Read_action();
    assertEquals(n, m.numParticles); assertEquals(w, m.wallNumPoints);
    assertArrayEquals(x, m.x, 0); assertArrayEquals(y, m.y, 0);
    assertArrayEquals(xp, m.xPrev, 0); assertArrayEquals(vy, m.vy, 0);
    assertArrayEquals(type, m.type); assertArrayEquals(conn, m.wallConnectedTo);
    assertArrayEquals(wx, m.wallX, 0);
    assertEquals(Color.blue, m.color[n - 1]); assertTrue(m.wallR2[0] > 0);
  }

  @Test public void potentialAndFieldOfOneCharge() {
    place(+1, 0, 0, 0);
    m.showPotential = true; m._method_for_Contour_action();
    // The grid spacing is the span over resolution-1, so rounding (x - minimum)/h gives the node
    // nearest x.
    double h = (m.maximum - m.minimum) / (m.resolution - 1);
    int i = (int) Math.round((2.5 - m.minimum) / h), j = (int) Math.round((0 - m.minimum) / h);
    assertEquals(m.K / 2.5, m.potential[i][j][0], 1e-12);            // K q / r
    assertEquals(m.K / 6.25, m.field[i][j][0], 1e-12);               // K q / r^2, radial
    assertEquals(0, m.field[i][j][1], 1e-12);
    int k = (int) Math.round((1 - m.minimum) / h);                   // (0, 1): field along +y
    assertEquals(m.K, m.field[j][k][1], 1e-12);
    // At the charge itself K/r has no finite value, and the grid holds potentialMaximum there.
    assertEquals(m.potentialMaximum, m.potential[j][j][0], 0);       // at the charge: clamped
    m.showField = true; m._method_for_Field_action();                // probe at the last click (0,0)
    click(0, 1);
    assertEquals(m.K, m.Ey, 1e-12);
  }

  @Test public void wallBounceLosesAbsorbedSpeed() {
    mode(false, false, true);
    click(1, -1); click(1, 1);                                       // clicked vertex by vertex
    assertEquals(1, m.wallConnectedTo[0]);
    m.resistance = 0; m.wallAbsortion = 0.5; m.deltaTime = 0.1;
    int i = place(+1, 0.98, 0, 0.4);
    steps(1);                                                        // would reach 1.02: mirrored, half kept
    // The overshoot of 0.02 past the wall at x 1 is reflected and halved: 1 - 0.02 * 0.5 = 0.99,
    // and vx goes from 0.4 to -0.2.
    assertEquals(0.99, m.x[i], 1e-12);
    assertEquals(-0.2, m.vx[i], 1e-12);
    assertEquals(0, m.vy[i], 1e-12);
    steps(1);
    // One more step moves it by -0.2 * 0.1, from 0.99 to 0.97.
    assertEquals(0.97, m.x[i], 1e-12);
  }
}
