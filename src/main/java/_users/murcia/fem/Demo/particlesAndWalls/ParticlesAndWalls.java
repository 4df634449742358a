package _users.murcia.fem.Demo.particlesAndWalls;

import java.awt.Color;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Random;

import org.colos.ejs.external.ExternalApp;
import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Positive and negative charged particles in the square [minimum,maximum]x[minimum,maximum]. Each
 * particle is pushed by the field of all the others (Coulomb law with constant K, softened inside
 * the radius threshold as if the charge were a uniform ball), slowed by a linear drag
 * -resistance*v, and bounces elastically off the sides of the square. Walls are polylines of
 * points clicked or dragged in the panel; particles bounce off them and keep (1-wallAbsortion) of
 * their speed. The potential and its field are computed on a resolution x resolution grid for the
 * contour, checker, surface and vector-field views.
 */
public class ParticlesAndWalls extends AbstractModel {

  public ParticlesAndWallsSimulation _simulation = null;
  public ParticlesAndWallsView _view = null;
  public ParticlesAndWalls _model = this;

  public static String _getEjsModel () {return "_users/murcia/fem/Demo/ParticlesAndWalls.xml";}
  public static ArrayList _getEjsResources () {return new ArrayList ();}

  public static void main (String[] _args) {
    new ParticlesAndWalls (_args);
  }

  public ParticlesAndWalls () {
    this (null,null,null,null,null,false);
  }

  public ParticlesAndWalls (String[] _args) {
    this (null,null,null,null,_args,true);
  }

  public ParticlesAndWalls (String _name,Frame _frame,URL _codebase,LauncherApplet _applet,String[] _args,boolean autoplayFirst) {
    __theArguments = _args;
    __theApplet = _applet;
    // Intended to make decimal numbers use '.' as the separator whatever the default locale is.
    NumberFormat format = NumberFormat.getInstance (); if (format instanceof DecimalFormat) ((DecimalFormat) format).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new ParticlesAndWallsSimulation (_model, _name, _frame, _codebase, autoplayFirst);
    _view = (ParticlesAndWallsView) _simulation.getView ();
    _simulation.processArguments (_args);
  }

  public View getView () {return _view;}
  public Simulation getSimulation () {return _simulation;}

  /**
   * There is no ODE solver: positions are stepped directly in step(), from x/y and xPrev/yPrev.
   */
  public void _resetSolvers () {
    _external.resetIC ();
  }

  public String _externalInitCommand (String _command) {
    return new StringBuffer().toString();
  }

  public synchronized void _externalSetValues (boolean _didCommands,ExternalApp _external) {
  }

  public synchronized void _externalGetValues (boolean _commandsSent,ExternalApp _external) {
  }

  // ---------------------------------------------------------------- variables
  // The initial values below are repeated in reset(), which is what a Reset restores.

  public double minimum = -5.0;       // the square is [minimum,maximum] on both axes
  public double maximum = 5.0;
  public double time = 0.0;
  public double deltaTime = 0.1;
  public double resistance = 0.05;    // linear drag coefficient: force -resistance*v
  public double K = 0.1;              // Coulomb constant: E = K*q/r^2 outside the core
  public double threshold = 0.25;     // softening radius: a charge acts as a uniform ball of this radius
  public double Ex = 0.0;             // field at the last click (newX,newY), when showField
  public double Ey = 0.0;
  public int resolution = 21;
  // Grid layout (contour, checker and surface plots, vector field): grid point (i,j), i the x
  // index and j the y index, sits at x = minimum + i*(maximum-minimum)/(resolution-1), y likewise;
  // potential[i][j][0] is the potential there (clamped to [potentialMinimum,potentialMaximum]),
  // i.e. double[resolution][resolution][1], and field[i][j][0..1] is (Ex,Ey) there, i.e.
  // double[resolution][resolution][2].
  public double[][][] field;
  public double[][][] potential;
  public int maxParticles = 100;
  public int numParticles = 0;        // particles 0..numParticles-1 are in use
  public double speed = 0.4;          // speed given to added particles, in random directions
  public int[] type;                  // +1 positive, -1 negative, 0 unused slot
  public Object[] color;              // java.awt.Color of each particle
  public double[] mass;
  public double[] charge;
  public double[] size;               // diameter drawn
  public boolean[] visible;
  public boolean[] showVel;
  public double[] x;
  public double[] y;
  public double[] vx;                 // velocity over the last step: (x-xPrev)/deltaTime
  public double[] vy;
  public double[] xPrev;              // position one step before
  public double[] yPrev;
  public int wallMaxPoints = 200;
  public int wallNumPoints = 0;       // wall points 0..wallNumPoints-1 are in use
  public boolean wallStartNewOne = true;  // the next wall point starts a new wall
  public int wallPointSelected = -1;  // last point of the wall being built, -1 if none
  public double wallMinDistance = 0.25;   // a point closer than this to the last one is not added
  public double wallAbsortion = 0.2;  // fraction of the speed lost at each wall bounce
  public double[] wallX;
  public double[] wallY;
  public int[] wallConnectedTo;       // index of the next point of the same wall, -1 if none
  public boolean[] wallVisible;
  public double[] wallDx;             // segment from point i to its connected point (0 if none)
  public double[] wallDy;
  public double[] wallC;              // line constant: side(P) = wallDx*Py - wallDy*Px + wallC
  public double[] wallR2;             // squared length of the segment
  public boolean addPositive = true;  // what a click in the panel does (radio buttons)
  public boolean addNegative = false;
  public boolean addWall = false;
  public boolean showField = false;
  public boolean showVectorField = false;
  public boolean showPotential = true;
  public boolean showPotential3D = false;
  public boolean showCheckerPotential = false;
  public double potentialMinimum = -0.5;
  public double potentialMaximum = 0.5;
  public double newX = 0.0;           // last click or drag position, written by the drawing panel
  public double newY = 0.0;
  public int howMany = 1;             // particles added per click
  public boolean showSpeeds = false;
  public String filename = "particlesAndWalls.txt";

  private final Random random = new Random ();
  private boolean wallDragging = false;   // a drag gesture is building a wall

  // ---------------------------------------------------------------- actions

  public void _method_for_Play_action () {
    _play();
  }

  public void _method_for_Pause_action () {
    _pause();
  }

  public void _method_for_Step_action () {
    _step();
  }

  public void _method_for_Reset_action () {
    _reset();
  }

  /** Stops every particle where it is. */
  public synchronized void _method_for_Freeze_action () {
    // xPrev is set equal to x to match the zero velocity.
    for (int i=0; i<activeParticles(); i++) {
      vx[i] = vy[i] = 0.0;
      xPrev[i] = x[i];
      yPrev[i] = y[i];
    }
    refreshGrids();
  }

  /**
   * Brings every particle, at rest, to the centre of the square, each within threshold of it
   * (randomly, so that the charges can push each other apart again).
   */
  public synchronized void _method_for_Collapse_action () {
    double c = (minimum+maximum)/2.0;
    for (int i=0; i<activeParticles(); i++) {
      // The square root makes the points uniform over the disc area. Example: threshold 0.25 and a
      // draw of 0.25 give r = 0.125.
      double r = threshold*Math.sqrt(random.nextDouble()), a = 2*Math.PI*random.nextDouble();
      x[i] = xPrev[i] = c + r*Math.cos(a);
      y[i] = yPrev[i] = c + r*Math.sin(a);
      vx[i] = vy[i] = 0.0;
    }
    refreshGrids();
  }

  public synchronized void _method_for_Velocities_action () {
    refreshParticles();
  }

  public synchronized void _method_for_VectorField_action () {
    refreshGrids();
  }

  public synchronized void _method_for_Contour_action () {
    refreshGrids();
  }

  public synchronized void _method_for_Checker_action () {
    refreshGrids();
  }

  public synchronized void _method_for_Surface_action () {
    refreshGrids();
  }

  /** Show Field: the other click modes are switched off and the field at (newX,newY) computed. */
  public synchronized void _method_for_Field_action () {
    if (showField) {
      // The add modes are switched off so that the next click probes the field instead of adding a
      // particle.
      addPositive = addNegative = addWall = false;
      wallStartNewOne = true;
      fieldAtClick();
    }
  }

  public synchronized void _method_for_clearParts_action () {
    numParticles = 0;
    // All slots are cleared, not only the active ones.
    for (int i=0; i<type.length; i++) clearParticle(i);
    refreshParticles();
    refreshGrids();
  }

  public synchronized void _method_for_clearWalls_action () {
    wallNumPoints = 0;
    wallPointSelected = -1;
    wallStartNewOne = true;
    wallDragging = false;
    for (int i=0; i<wallX.length; i++) {
      wallX[i] = wallY[i] = 0.0;
      wallConnectedTo[i] = -1;
    }
    refreshWalls();
  }

  public synchronized void _method_for_Save_action () {
    saveState(filename);
  }

  public synchronized void _method_for_Read_action () {
    readState(filename);
  }

  /**
   * A click at (newX,newY). Modes are taken in the order Wall, Positive, Negative, Field, so a
   * click does one thing even if several radio buttons are set. With Wall, the click adds a point
   * to the wall being built (a polyline, vertex by vertex) and ends a wall drawn by dragging.
   */
  public synchronized void _method_for_drawingPanel_action () {
    if (addWall) {
      addWallPoint(newX,newY);
      // A click ends a wall drawn by dragging. The click point is still added to that wall, and
      // the next point starts a new one.
      if (wallDragging) {
        wallStartNewOne = true;
        wallDragging = false;
      }
      return;
    }
    // Any click outside Wall mode ends the wall being built.
    wallStartNewOne = true;
    wallDragging = false;
    if (addPositive || addNegative) {
      showField = false;
      // If both add modes are set, addPositive wins.
      addParticles(addPositive ? +1 : -1, newX, newY);
    }
    else if (showField) fieldAtClick();
  }

  /** A drag at (newX,newY): with Wall, a drag draws a new wall point by point; with Field, it moves the probe. */
  public synchronized void _method_for_drawingPanel_dragaction () {
    if (addWall) {
      if (!wallDragging) {
        wallStartNewOne = true;
        wallDragging = true;
      }
      addWallPoint(newX,newY);
    }
    else if (showField && !addPositive && !addNegative) fieldAtClick();
  }

  // ---------------------------------------------------------------- particles

  private int activeParticles () {
    // Bounded by maxParticles and the array length, so a changed numParticles or maxParticles
    // cannot index past the arrays. A negative count gives 0.
    return Math.max(0,Math.min(numParticles,Math.min(maxParticles,x.length)));
  }

  private void clearParticle (int i) {
    type[i] = 0;
    mass[i] = charge[i] = 0.0;
    x[i] = y[i] = vx[i] = vy[i] = xPrev[i] = yPrev[i] = 0.0;
    size[i] = 0.3;
    color[i] = Color.lightGray;
  }

  /**
   * Adds howMany particles of the given sign (+1 or -1) at (px,py), clamped into the square, each
   * with the given speed in a random direction. Beyond the first, each is shifted randomly by up
   * to threshold/2 so that they do not sit exactly on top of each other. Returns how many were added.
   */
  public synchronized int addParticles (int sign, double px, double py) {
    px = clamp(px,minimum,maximum);
    py = clamp(py,minimum,maximum);
    int added = 0;
    // Stops when the arrays are full, so fewer than howMany may be added.
    for (int k=0; k<howMany && numParticles<Math.min(maxParticles,x.length); k++) {
      int i = numParticles++;
      // The first particle sits exactly at the click. The rest are offset by up to threshold/2,
      // 0.125 for threshold 0.25.
      double r = (k==0) ? 0.0 : 0.5*threshold*random.nextDouble(), a = 2*Math.PI*random.nextDouble();
      type[i] = sign>0 ? 1 : -1;
      charge[i] = type[i];
      mass[i] = 1.0;
      size[i] = 0.3;
      x[i] = clamp(px+r*Math.cos(a),minimum,maximum);
      y[i] = clamp(py+r*Math.sin(a),minimum,maximum);
      double angle = 2*Math.PI*random.nextDouble();
      vx[i] = speed*Math.cos(angle);
      vy[i] = speed*Math.sin(angle);
      // xPrev is set consistent with the chosen velocity.
      xPrev[i] = x[i]-vx[i]*deltaTime;
      yPrev[i] = y[i]-vy[i]*deltaTime;
      added++;
    }
    refreshParticles();
    refreshGrids();
    return added;
  }

  /** Colour, visibility and velocity arrows of every slot, from type and numParticles. */
  private void refreshParticles () {
    int n = activeParticles();
    for (int i=0; i<x.length; i++) {
      boolean used = i<n;
      visible[i] = used;
      showVel[i] = used && showSpeeds;
      color[i] = !used || type[i]==0 ? Color.lightGray : (type[i]>0 ? Color.red : Color.blue);
    }
  }

  // ---------------------------------------------------------------- fields

  /** Potential at (px,py) of a charge q at (qx,qy); inside threshold, that of a uniform ball. */
  public double potentialOfCharge (double q, double qx, double qy, double px, double py) {
    double dx = px-qx, dy = py-qy, r = Math.sqrt(dx*dx+dy*dy);
    // Outside the core this is K*q/r. The r>0 test only matters when threshold is 0 or less.
    if (r>=threshold) return r>0 ? K*q/r : 0.0;
    // This matches K*q/r at r = threshold. Example: K 0.1, q 1, threshold 0.25 gives 0.4 at the
    // edge and 0.6 at the centre.
    return K*q*(3*threshold*threshold-r*r)/(2*threshold*threshold*threshold);
  }

  /** Adds to e[0],e[1] the field at (px,py) of a charge q at (qx,qy); inside threshold, that of a uniform ball. */
  private void addFieldOfCharge (double q, double qx, double qy, double px, double py, double[] e) {
    double dx = px-qx, dy = py-qy, r2 = dx*dx+dy*dy, f;
    if (r2>=threshold*threshold) {
      // r2 can be 0 here only when threshold is 0, and returning avoids a division by zero.
      if (r2==0) return;
      f = K*q/(r2*Math.sqrt(r2));
    }
    else f = K*q/(threshold*threshold*threshold);
    e[0] += f*dx;
    e[1] += f*dy;
  }

  /** Field at (px,py) of all the particles but the one with index skip (-1 for none). */
  public synchronized double[] fieldAt (double px, double py, int skip) {
    double[] e = new double[2];
    for (int j=0, n=activeParticles(); j<n; j++) {
      // step passes its own index as skip, so a particle does not feel itself.
      if (j!=skip && charge[j]!=0) addFieldOfCharge(charge[j],x[j],y[j],px,py,e);
    }
    return e;
  }

  /** Potential at (px,py) of all the particles, not clamped. */
  public synchronized double potentialAt (double px, double py) {
    double v = 0.0;
    for (int j=0, n=activeParticles(); j<n; j++) {
      if (charge[j]!=0) v += potentialOfCharge(charge[j],x[j],y[j],px,py);
    }
    return v;
  }

  private void fieldAtClick () {
    double[] e = fieldAt(newX,newY,-1);
    Ex = e[0];
    Ey = e[1];
  }

  /** Fills potential and field on the grid (layout: see the declaration of field and potential). */
  public synchronized void computeGrid () {
    // At least 2 points per side, so the spacing below never divides by zero.
    int res = Math.max(2,resolution);
    // The arrays are reallocated only when resolution changes.
    if (potential==null || potential.length!=res || potential[0].length!=res) potential = new double[res][res][1];
    if (field==null || field.length!=res || field[0].length!=res) field = new double[res][res][2];
    // Example: a square from -5 to 5 with resolution 21 gives a spacing of 0.5.
    double h = (maximum-minimum)/(res-1);
    for (int i=0; i<res; i++) {
      double px = minimum+i*h;
      for (int j=0; j<res; j++) {
        double py = minimum+j*h;
        // Only the potential is clamped; the field is stored as computed.
        potential[i][j][0] = clamp(potentialAt(px,py),potentialMinimum,potentialMaximum);
        double[] e = fieldAt(px,py,-1);
        field[i][j][0] = e[0];
        field[i][j][1] = e[1];
      }
    }
  }

  /** Recomputes the grid if one of its views is shown, and the field at the click if shown. */
  private void refreshGrids () {
    // The grid costs resolution^2 times the number of particles, so it is computed only if one of
    // its views is on.
    if (showPotential || showCheckerPotential || showPotential3D || showVectorField) computeGrid();
    if (showField) fieldAtClick();
  }

  // ---------------------------------------------------------------- walls

  /**
   * Adds a wall point at (px,py), clamped into the square. It starts a new wall if wallStartNewOne
   * is set (or no wall is being built); otherwise it is connected to the last point, and is not
   * added if closer to it than wallMinDistance. Returns whether it was added.
   */
  public synchronized boolean addWallPoint (double px, double py) {
    if (wallNumPoints>=Math.min(wallMaxPoints,wallX.length)) return false;
    px = clamp(px,minimum,maximum);
    py = clamp(py,minimum,maximum);
    int last = wallPointSelected;
    // A point is connected only if the last point is still a valid index.
    boolean connect = !wallStartNewOne && last>=0 && last<wallNumPoints;
    // The minimum distance is checked only when connecting to the previous point.
    if (connect && Math.hypot(px-wallX[last],py-wallY[last])<wallMinDistance) return false;
    int k = wallNumPoints++;
    wallX[k] = px;
    wallY[k] = py;
    wallConnectedTo[k] = -1;
    // Connections run forward, from each point to the next one of the same wall.
    if (connect) wallConnectedTo[last] = k;
    wallPointSelected = k;
    wallStartNewOne = false;
    refreshWalls();
    return true;
  }

  /** Segments (wallDx, wallDy), line constants and visibility, from the points and their connections. */
  private void refreshWalls () {
    for (int i=0; i<wallX.length; i++) {
      int c = wallConnectedTo[i];
      boolean used = i<wallNumPoints;
      if (used && c>=0 && c<wallNumPoints) {
        wallDx[i] = wallX[c]-wallX[i];
        wallDy[i] = wallY[c]-wallY[i];
      }
      else wallDx[i] = wallDy[i] = 0.0;
      // With C = Dy*Xi - Dx*Yi, side is 0 at both ends of the segment. Example: for (0,0) to
      // (1,0), side(P) = Py, positive above the segment.
      wallC[i] = wallDy[i]*wallX[i]-wallDx[i]*wallY[i];
      // A point with no connection gets R2 = 0, and moveParticle skips it.
      wallR2[i] = wallDx[i]*wallDx[i]+wallDy[i]*wallDy[i];
      wallVisible[i] = used;
    }
  }

  private double wallSide (int w, double px, double py) {
    return wallDx[w]*py-wallDy[w]*px+wallC[w];
  }

  /**
   * Moves particle i from (x0,y0) towards (x1,y1) with velocity (ux,uy), bouncing off the walls
   * it meets on the way (up to 4 bounces per step), then off the sides of the square. Each wall
   * bounce mirrors the rest of the path and the velocity across the wall and scales both by
   * (1-wallAbsortion). Sets x, y, xPrev, yPrev, vx, vy of the particle.
   */
  private void moveParticle (int i, double x0, double y0, double x1, double y1, double ux, double uy) {
    int lastWall = -1;
    for (int bounce=0; bounce<4; bounce++) {
      int hit = -1;
      // Any real crossing has t in (0,1], so 2.0 means none was found yet.
      double bestT = 2.0, bestS0 = 0.0;
      for (int w=0; w<wallNumPoints; w++) {
        // The wall just bounced off is skipped, so the particle does not hit it again straight
        // away.
        if (w==lastWall || wallR2[w]<=0) continue;
        double s0 = wallSide(w,x0,y0), s1 = wallSide(w,x1,y1);
        // Only a path that starts strictly on one side and ends on the other or on the line
        // counts.
        if (s0==0 || (s0>0 && s1>0) || (s0<0 && s1<0)) continue;
        // The fraction of the path at which side reaches 0. Example: s0 = 2 and s1 = -1 give t =
        // 2/3.
        double t = s0/(s0-s1);
        double cx = x0+t*(x1-x0), cy = y0+t*(y1-y0);
        // u is the position of the crossing along the segment, where 0 and 1 are its ends.
        double u = ((cx-wallX[w])*wallDx[w]+(cy-wallY[w])*wallDy[w])/wallR2[w];
        if (u<0 || u>1) continue;
        if (t<bestT) {
          bestT = t;
          bestS0 = s0;
          hit = w;
        }
      }
      if (hit<0) break;
      // The normal (-Dy,Dx) is not unit length, so its squared length r2 divides the projections
      // below.
      double nx = -wallDy[hit], ny = wallDx[hit], r2 = wallR2[hit];
      double cx = x0+bestT*(x1-x0), cy = y0+bestT*(y1-y0);
      double s1 = wallSide(hit,x1,y1);
      // side(P) equals n·P + C, so this reflects the end point across the wall line.
      double mx = x1-2*s1/r2*nx, my = y1-2*s1/r2*ny;   // end point mirrored across the wall
      double keep = 1.0-wallAbsortion;
      // Only the part of the path beyond the contact is shortened. With wallAbsortion 0.2 it keeps
      // 80% of its length.
      x1 = cx+keep*(mx-cx);
      y1 = cy+keep*(my-cy);
      // The velocity is reflected about the wall and scaled by the same factor as the path.
      double vn = (ux*nx+uy*ny)/r2;
      ux = keep*(ux-2*vn*nx);
      uy = keep*(uy-2*vn*ny);
      // The rest of the path starts just off the wall, on the side the particle came from, so
      // that a segment sharing the hit point (the next one of a polyline) is not crossed again.
      // The end point is kept strictly on that side too (it could end on the wall line, e.g.
      // with wallAbsortion 1), or the next step could not tell that it crosses the wall.
      double eps = 1e-9*(maximum-minimum)/Math.sqrt(r2)*(bestS0>0 ? 1 : -1);
      double side = wallSide(hit,x1,y1);
      if (bestS0>0 ? side<=0 : side>=0) {
        x1 = cx+eps*nx;
        y1 = cy+eps*ny;
      }
      x0 = cx+eps*nx;
      y0 = cy+eps*ny;
      lastWall = hit;
    }
    // the sides of the square: elastic
    if (x1<minimum) { x1 = 2*minimum-x1; ux = -ux; }
    else if (x1>maximum) { x1 = 2*maximum-x1; ux = -ux; }
    if (y1<minimum) { y1 = 2*minimum-y1; uy = -uy; }
    else if (y1>maximum) { y1 = 2*maximum-y1; uy = -uy; }
    x[i] = clamp(x1,minimum,maximum);
    y[i] = clamp(y1,minimum,maximum);
    vx[i] = ux;
    vy[i] = uy;
    // xPrev comes from the velocity after any bounces, so the next step goes on in the new
    // direction.
    xPrev[i] = x[i]-ux*deltaTime;
    yPrev[i] = y[i]-uy*deltaTime;
  }

  // ---------------------------------------------------------------- save and read

  /**
   * Writes the particles and walls as plain text:
   * <pre>
   * ParticlesAndWalls 1
   * particles N
   * type x y vx vy xPrev yPrev mass charge size      (N lines)
   * walls M
   * x y connectedTo                                  (M lines)
   * </pre>
   * Returns whether it succeeded.
   */
  public synchronized boolean saveState (String name) {
    if (name==null || name.trim().length()==0) {
      _println("Save: no file name");
      return false;
    }
    // PrintWriter never throws on write, so checkError below is the only way a failed write is
    // seen.
    try (PrintWriter out = new PrintWriter(new FileWriter(name.trim()))) {
      int n = activeParticles();
      out.println("ParticlesAndWalls 1");
      out.println("particles "+n);
      for (int i=0; i<n; i++) {
        // Number-to-string concatenation is locale independent, so parseDouble in readState reads
        // these values back.
        out.println(type[i]+" "+x[i]+" "+y[i]+" "+vx[i]+" "+vy[i]+" "+xPrev[i]+" "+yPrev[i]+" "+mass[i]+" "+charge[i]+" "+size[i]);
      }
      out.println("walls "+wallNumPoints);
      for (int i=0; i<wallNumPoints; i++) out.println(wallX[i]+" "+wallY[i]+" "+wallConnectedTo[i]);
      if (out.checkError()) throw new IOException("write error");
      return true;
    }
    catch (IOException exc) {
      _println("Save: cannot write "+name+": "+exc.getMessage());
      return false;
    }
  }

  /**
   * Reads a file written by saveState, replacing the particles and walls. Entries beyond
   * maxParticles or wallMaxPoints are dropped. On any error the state is left unchanged.
   * Returns whether it succeeded.
   */
  public synchronized boolean readState (String name) {
    if (name==null || name.trim().length()==0) {
      _println("Read: no file name");
      return false;
    }
    // The whole file is split into tokens first, so line breaks do not matter. Blank lines and
    // lines starting with # are skipped.
    ArrayList<String> tokens = new ArrayList<String>();
    try (BufferedReader in = new BufferedReader(new FileReader(name.trim()))) {
      for (String line = in.readLine(); line!=null; line = in.readLine()) {
        line = line.trim();
        if (line.length()==0 || line.startsWith("#")) continue;
        for (String token : line.split("\\s+")) tokens.add(token);
      }
    }
    catch (IOException exc) {
      _println("Read: cannot read "+name+": "+exc.getMessage());
      return false;
    }
    try {
      int p = 0;
      if (!"ParticlesAndWalls".equals(tokens.get(p++))) throw new IllegalArgumentException("not a particles and walls file");
      // The version token is read past but not checked.
      p++; // format version
      if (!"particles".equals(tokens.get(p++))) throw new IllegalArgumentException("'particles' expected");
      int n = Integer.parseInt(tokens.get(p++));
      // A negative count throws here and is caught below like any other bad input.
      double[][] parts = new double[n][10];
      for (int i=0; i<n; i++) for (int k=0; k<10; k++) parts[i][k] = Double.parseDouble(tokens.get(p++));
      if (!"walls".equals(tokens.get(p++))) throw new IllegalArgumentException("'walls' expected");
      int m = Integer.parseInt(tokens.get(p++));
      double[][] points = new double[m][3];
      for (int i=0; i<m; i++) for (int k=0; k<3; k++) points[i][k] = Double.parseDouble(tokens.get(p++));
      // all parsed: replace the state
      int np = Math.min(n,Math.min(maxParticles,x.length));
      for (int i=0; i<type.length; i++) clearParticle(i);
      for (int i=0; i<np; i++) {
        double[] q = parts[i];
        // The type is truncated to an int.
        type[i] = (int) q[0];
        x[i] = q[1]; y[i] = q[2]; vx[i] = q[3]; vy[i] = q[4]; xPrev[i] = q[5]; yPrev[i] = q[6];
        mass[i] = q[7]; charge[i] = q[8]; size[i] = q[9];
      }
      numParticles = np;
      int nw = Math.min(m,Math.min(wallMaxPoints,wallX.length));
      for (int i=0; i<wallX.length; i++) {
        boolean used = i<nw;
        wallX[i] = used ? points[i][0] : 0.0;
        wallY[i] = used ? points[i][1] : 0.0;
        int c = used ? (int) points[i][2] : -1;
        // Connections to points that were not kept become -1, so no dropped point is referenced.
        wallConnectedTo[i] = (c>=0 && c<nw) ? c : -1;
      }
      wallNumPoints = nw;
      wallPointSelected = -1;
      wallStartNewOne = true;
      wallDragging = false;
      // Tokens after the last wall point are ignored.
      if (np<n || nw<m) _println("Read: only "+np+" particles and "+nw+" wall points fit");
    }
    catch (RuntimeException exc) {   // missing tokens, bad numbers, bad header
      _println("Read: bad file "+name+": "+exc);
      return false;
    }
    refreshParticles();
    refreshWalls();
    refreshGrids();
    return true;
  }

  private static double clamp (double v, double lo, double hi) {
    return v<lo ? lo : (v>hi ? hi : v);
  }

  // ---------------------------------------------------------------- life cycle

  public synchronized void reset(){
    minimum = -5.0;
    maximum = 5.0;
    time = 0.0;
    deltaTime = 0.1;
    resistance = 0.05;
    K = 0.1;
    threshold = 0.25;
    Ex = 0.0;
    Ey = 0.0;
    resolution = 21;
    // The arrays are sized here only, so a later change to maxParticles or wallMaxPoints does not
    // resize them until the next reset.
    field = new double[resolution][resolution][2];
    potential = new double[resolution][resolution][1];
    maxParticles = 100;
    numParticles = 0;
    speed = 0.4;
    type = new int[maxParticles];
    color = new Object[maxParticles];
    mass = new double[maxParticles];
    charge = new double[maxParticles];
    size = new double[maxParticles];
    visible = new boolean[maxParticles];
    showVel = new boolean[maxParticles];
    x = new double[maxParticles];
    y = new double[maxParticles];
    vx = new double[maxParticles];
    vy = new double[maxParticles];
    xPrev = new double[maxParticles];
    yPrev = new double[maxParticles];
    wallMaxPoints = 200;
    wallNumPoints = 0;
    wallStartNewOne = true;
    wallPointSelected = -1;
    wallMinDistance = 0.25;
    wallAbsortion = 0.2;
    wallX = new double[wallMaxPoints];
    wallY = new double[wallMaxPoints];
    wallConnectedTo = new int[wallMaxPoints];
    wallVisible = new boolean[wallMaxPoints];
    wallDx = new double[wallMaxPoints];
    wallDy = new double[wallMaxPoints];
    wallC = new double[wallMaxPoints];
    wallR2 = new double[wallMaxPoints];
    addPositive = true;
    addNegative = false;
    addWall = false;
    showField = false;
    showVectorField = false;
    showPotential = true;
    showPotential3D = false;
    showCheckerPotential = false;
    potentialMinimum = -0.5;
    potentialMaximum = 0.5;
    newX = 0.0;
    newY = 0.0;
    howMany = 1;
    showSpeeds = false;
    filename = "particlesAndWalls.txt";
    wallDragging = false;
    for (int i=0; i<maxParticles; i++) clearParticle(i);
    // A new int array holds 0, which would mean "connected to point 0", so every slot is set to
    // -1.
    for (int i=0; i<wallMaxPoints; i++) wallConnectedTo[i] = -1;
  }

  public synchronized void initialize(){
    time = 0.0;
    refreshParticles();
    refreshWalls();
    refreshGrids();
    // Derived arrays, the grid and the field at the click are rebuilt from the current state
    // before the run starts.
    _resetSolvers();
  }

  /**
   * One step: every particle feels the field of the others, q*E - resistance*v, and moves by the
   * position (Verlet) step x + (x-xPrev)*(1-resistance*dt/m) + a*dt^2, bouncing off walls and sides.
   * xPrev is first taken as x - vx*dt, since a drag writes x and y alone: a dragged particle goes
   * on from where it was dropped with the velocity it had.
   * A particle moves at most max(threshold,(maximum-minimum)/40) in one step: without that limit
   * a crowd of charges inside one core (e.g. after Collapse) makes the step unstable and speeds
   * grow without end.
   */
  public synchronized void step(){
    int n = activeParticles();
    double dt = deltaTime;
    // Example: with threshold 0.25 and a square of width 10, both terms are 0.25.
    double maxMove = Math.max(threshold,(maximum-minimum)/40.0);
    // All accelerations are computed before any particle moves, so the order of the particles does
    // not change the result.
    double[] ax = new double[n], ay = new double[n];
    for (int i=0; i<n; i++) {
      // A particle with no mass or no charge keeps zero acceleration, and no division by a zero
      // mass occurs.
      if (mass[i]<=0 || charge[i]==0) continue;
      double[] e = fieldAt(x[i],y[i],i);
      ax[i] = charge[i]*e[0]/mass[i];
      ay[i] = charge[i]*e[1]/mass[i];
    }
    for (int i=0; i<n; i++) {
      xPrev[i] = x[i]-vx[i]*dt;
      yPrev[i] = y[i]-vy[i]*dt;
      // Example: resistance 0.05, dt 0.1 and mass 1 give damp 0.995. A zero mass gets no drag.
      double damp = mass[i]>0 ? 1.0-resistance*dt/mass[i] : 1.0;
      double x1 = x[i]+(x[i]-xPrev[i])*damp+ax[i]*dt*dt;
      double y1 = y[i]+(y[i]-yPrev[i])*damp+ay[i]*dt*dt;
      double move = Math.hypot(x1-x[i],y1-y[i]);
      if (move>maxMove) {
        x1 = x[i]+(x1-x[i])*maxMove/move;
        y1 = y[i]+(y1-y[i])*maxMove/move;
      }
      // The velocity passed in is the possibly limited displacement over dt.
      moveParticle(i,x[i],y[i],x1,y1,(x1-x[i])/dt,(y1-y[i])/dt);
    }
    time += dt;
  }

  public synchronized void update(){
    refreshParticles();
    refreshWalls();
    refreshGrids();
  }

  public void _freeMemory () {
    field = null;
    potential = null;
    type = null;
    color = null;
    mass = null;
    charge = null;
    size = null;
    visible = null;
    showVel = null;
    x = null;
    y = null;
    vx = null;
    vy = null;
    xPrev = null;
    yPrev = null;
    wallX = null;
    wallY = null;
    wallConnectedTo = null;
    wallVisible = null;
    wallDx = null;
    wallDy = null;
    wallC = null;
    wallR2 = null;
    System.gc ();
  }

  static {
    // Search paths let ResourceLoader find files such as the description page.
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo/particlesAndWalls/files");
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo/particlesAndWalls/files/_users/murcia/fem/Demo");
    ResourceLoader.addSearchPath ("_users/murcia/fem/Demo");
    Simulation.setPathToLibrary ("../../../../../../");
  }

}
