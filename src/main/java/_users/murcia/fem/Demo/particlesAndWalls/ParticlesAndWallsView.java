/*
 * Connects a particles-and-walls simulation model to an EJS Swing interface and keeps the two in
 * step by variable name. The constructor registers the simulation and model as script targets,
 * resets the model, and builds every widget and drawable in createControl, binding each one to a
 * named variable. It then registers one listener per model variable, and each listener runs the
 * script apply("name"). read(String) copies one named interface value into the matching model
 * field. propagateValues pushes every model field, plus the play and pause state, back into the
 * interface. Array values are written element by element into the model's existing arrays, so the
 * model's array objects and their lengths stay the same.
 */
package _users.murcia.fem.Demo.particlesAndWalls;

import java.awt.Component;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Acts both as the EjsControl that owns the widgets and as the View the simulation drives. Every
 * public component field is filled from the object that createControl's addNamed call returns, so
 * all of them are null until createControl has run inside the constructor.
 */
class ParticlesAndWallsView extends EjsControl implements View {

/** Private member variables */
private ParticlesAndWallsSimulation _simulation = null;
/**
 * Obtained by casting the simulation's model in the constructor. Both read(String) and
 * propagateValues reach its public fields directly, so every variable name used there must match a
 * field of this type.
 */
private ParticlesAndWalls _model = null;

// Element/variable declaration
public Component mainFrame;
public javax.swing.JPanel panel;
public javax.swing.JPanel panelButtons;
public javax.swing.JButton Play;
public javax.swing.JButton Pause;
public javax.swing.JButton Step;
public javax.swing.JButton Reset;
public javax.swing.JButton Freeze;
public javax.swing.JButton Collapse;
public javax.swing.JCheckBox Velocities;
public javax.swing.JCheckBox VectorField;
public javax.swing.JCheckBox Contour;
public javax.swing.JCheckBox Checker;
public javax.swing.JCheckBox Surface;
public javax.swing.JPanel panelEast;
public javax.swing.JPanel panelEastButtons;
public javax.swing.JTextField fieldParticles;
public javax.swing.JTextField fieldHowmany;
public javax.swing.JRadioButton Positive;
public javax.swing.JRadioButton Negative;
public javax.swing.JRadioButton Wall;
public javax.swing.JRadioButton Field;
public javax.swing.JButton clearParts;
public javax.swing.JButton clearWalls;
public javax.swing.JButton Save;
public javax.swing.JButton Read;
public javax.swing.JPanel panelSouthEast;
public javax.swing.JSlider sliderFriction;
public javax.swing.JSlider sliderWallAbsortion;
public javax.swing.JPanel panelEastCenter;
public javax.swing.JPanel panelFilename;
public javax.swing.JTextField fieldFilename;
/**
 * Main plotting area. The contour plot, grid plot, vector field, particle set, walls and both
 * arrow drawables all use it as their parent.
 */
public org.opensourcephysics.display.InteractivePanel drawingPanel;
public org.opensourcephysics.display2d.ContourPlot contourPotencial;
public org.opensourcephysics.display2d.GridPlot checkerField;
public org.opensourcephysics.displayejs.VectorField3D vectorField;
public org.opensourcephysics.displayejs.ElementSet particleSet;
public org.opensourcephysics.displayejs.ElementSet walls;
public org.opensourcephysics.displayejs.ElementSet arrowSet;
public org.opensourcephysics.displayejs.InteractiveArrow arrowField;
/**
 * Separate dialog for the 3D potential surface. Its visibility follows showPotential3D rather than
 * staying fixed.
 */
public javax.swing.JDialog dialogSurface;
public org.opensourcephysics.display.InteractivePanel drawingPanel2;
public org.opensourcephysics.display2d.SurfacePlot surfacePlot;

/**
 * Public constructor ParticlesAndWallsView
 */
public ParticlesAndWallsView(ParticlesAndWallsSimulation _simulation, String _name, java.awt.Frame _frame) {
	// The superclass is given the simulation, name and frame before anything else, because the
	// addTarget and addNamed calls that follow need the control's internal state already set up.
	super(_simulation, _name, _frame);
	this._simulation = _simulation;
	// The cast fails with a ClassCastException if the simulation's model is any other type, and
	// then no view is built.
	this._model = (ParticlesAndWalls) _simulation.getModel();
	// These target names are the prefixes that the widget action scripts below refer to, such as
	// "_model._method_for_Play_action()". Renaming a target here breaks every one of those
	// scripts.
	addTarget("_simulation", this._simulation);
	addTarget("_model", this._model);
	// The model is reset before initialize and before the controls exist, so the first update
	// already sees the model's initial values instead of whatever the fields held at construction.
	_model.reset();
	initialize();
	// Automatic simulation updates are turned off while the view is built and turned back on at
	// the end. Widgets created and bound during construction therefore do not push half-built
	// state into the simulation.
	setUpdateSimulation(false);
	// System.getProperty returns null when jnlp.codebase is not set, and constructing a URL from
	// null or from malformed text throws. The empty catch then leaves the user codebase unset, and
	// construction continues.
	try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); }
	catch(Exception exc) { /* Do nothing */ }
	// The first update runs before the widgets exist. The second runs after createControl has
	// bound them to variables, so the new widgets show the model's current values.
	update();
	createControl();
	update();
	setUpdateSimulation(true);
	// Modify default listeners
	addListener("minimum","apply(\"minimum\")");
	addListener("maximum","apply(\"maximum\")");
	addListener("time","apply(\"time\")");
	addListener("deltaTime","apply(\"deltaTime\")");
	addListener("resistance","apply(\"resistance\")");
	addListener("K","apply(\"K\")");
	addListener("threshold","apply(\"threshold\")");
	addListener("Ex","apply(\"Ex\")");
	addListener("Ey","apply(\"Ey\")");
	addListener("resolution","apply(\"resolution\")");
	addListener("field","apply(\"field\")");
	addListener("potential","apply(\"potential\")");
	addListener("maxParticles","apply(\"maxParticles\")");
	addListener("numParticles","apply(\"numParticles\")");
	addListener("speed","apply(\"speed\")");
	addListener("type","apply(\"type\")");
	addListener("color","apply(\"color\")");
	addListener("mass","apply(\"mass\")");
	addListener("charge","apply(\"charge\")");
	addListener("size","apply(\"size\")");
	addListener("visible","apply(\"visible\")");
	addListener("showVel","apply(\"showVel\")");
	addListener("x","apply(\"x\")");
	addListener("y","apply(\"y\")");
	addListener("vx","apply(\"vx\")");
	addListener("vy","apply(\"vy\")");
	addListener("xPrev","apply(\"xPrev\")");
	addListener("yPrev","apply(\"yPrev\")");
	addListener("wallMaxPoints","apply(\"wallMaxPoints\")");
	addListener("wallNumPoints","apply(\"wallNumPoints\")");
	addListener("wallStartNewOne","apply(\"wallStartNewOne\")");
	addListener("wallPointSelected","apply(\"wallPointSelected\")");
	addListener("wallMinDistance","apply(\"wallMinDistance\")");
	addListener("wallAbsortion","apply(\"wallAbsortion\")");
	addListener("wallX","apply(\"wallX\")");
	addListener("wallY","apply(\"wallY\")");
	addListener("wallConnectedTo","apply(\"wallConnectedTo\")");
	addListener("wallVisible","apply(\"wallVisible\")");
	addListener("wallDx","apply(\"wallDx\")");
	addListener("wallDy","apply(\"wallDy\")");
	addListener("wallC","apply(\"wallC\")");
	addListener("wallR2","apply(\"wallR2\")");
	addListener("addPositive","apply(\"addPositive\")");
	addListener("addNegative","apply(\"addNegative\")");
	addListener("addWall","apply(\"addWall\")");
	addListener("showField","apply(\"showField\")");
	addListener("showVectorField","apply(\"showVectorField\")");
	addListener("showPotential","apply(\"showPotential\")");
	addListener("showPotential3D","apply(\"showPotential3D\")");
	addListener("showCheckerPotential","apply(\"showCheckerPotential\")");
	addListener("potentialMinimum","apply(\"potentialMinimum\")");
	addListener("potentialMaximum","apply(\"potentialMaximum\")");
	addListener("newX","apply(\"newX\")");
	addListener("newY","apply(\"newY\")");
	addListener("howMany","apply(\"howMany\")");
	addListener("showSpeeds","apply(\"showSpeeds\")");
	addListener("filename","apply(\"filename\")");
	}

/* Public methods */
public void read()  {
}
/**
 * Copies the interface value for one variable into the model. The name is tested against each
 * known variable in turn, and an unknown name matches nothing and changes nothing. Scalars are
 * assigned directly. Arrays are copied element by element into the model's existing array, so the
 * model keeps its own array object.
 */
public void read(String _name)  {
	// Each branch is a separate if rather than an else-if chain, so every comparison runs on each
	// call. At most one branch can match, because the names are distinct.
	if("minimum".equals(_name)) { // minimum
		_model.minimum = getDouble("minimum"); }
	if("maximum".equals(_name)) { // maximum
		_model.maximum = getDouble("maximum"); }
	if("time".equals(_name)) { // time
		_model.time = getDouble("time"); }
	if("deltaTime".equals(_name)) { // deltaTime
		_model.deltaTime = getDouble("deltaTime"); }
	if("resistance".equals(_name)) { // resistance
		_model.resistance = getDouble("resistance"); }
	if("K".equals(_name)) { // K
		_model.K = getDouble("K"); }
	if("threshold".equals(_name)) { // threshold
		_model.threshold = getDouble("threshold"); }
	if("Ex".equals(_name)) { // Ex
		_model.Ex = getDouble("Ex"); }
	if("Ey".equals(_name)) { // Ey
		_model.Ey = getDouble("Ey"); }
	if("resolution".equals(_name)) { // resolution
		// resolution, maxParticles, numParticles, the wall counters, wallPointSelected and howMany
		// are read with getInt. The rest of the scalars use getDouble, getBoolean or getString,
		// according to the model field's type.
		_model.resolution = getInt("resolution"); }
	if("field".equals(_name)) { // field
		// The cast expects a double[][][]. A value of any other type makes it throw a
		// ClassCastException before any element is copied.
		double[][][] tempField = (double[][][])getValue("field").getObject();
		// Each dimension copies only up to the shorter of the two lengths, so neither array
		// overruns. For example, a 10x10x2 incoming array against a 20x20x2 model field overwrites
		// only indices 0 to 9 in the first two dimensions, and the remaining model entries keep
		// their old values.
		for(int i = 0, n1 = Math.min(tempField.length,_model.field.length); i<n1; i++) { 
			for(int j = 0, n2 = Math.min(tempField[i].length,_model.field[i].length); j<n2; j++) { 
				for(int k = 0, n3 = Math.min(tempField[i][j].length,_model.field[i][j].length); k<n3; k++) { 
					_model.field[i][j][k] = tempField[i][j][k];
				} // for k
			} // for j
		} // for i
	}
	if("potential".equals(_name)) { // potential
		// Copied in the same way as field. Only the overlapping region of the incoming and model
		// potential arrays changes, and the model array itself is not replaced.
		double[][][] tempPotential = (double[][][])getValue("potential").getObject();
		for(int i = 0, n1 = Math.min(tempPotential.length,_model.potential.length); i<n1; i++) { 
			for(int j = 0, n2 = Math.min(tempPotential[i].length,_model.potential[i].length); j<n2; j++) { 
				for(int k = 0, n3 = Math.min(tempPotential[i][j].length,_model.potential[i][j].length); k<n3; k++) { 
					_model.potential[i][j][k] = tempPotential[i][j][k];
				} // for k
			} // for j
		} // for i
	}
	if("maxParticles".equals(_name)) { // maxParticles
		_model.maxParticles = getInt("maxParticles"); }
	if("numParticles".equals(_name)) { // numParticles
		// numParticles is assigned as given, with no check against maxParticles or against the
		// lengths of the per-particle arrays.
		_model.numParticles = getInt("numParticles"); }
	if("speed".equals(_name)) { // speed
		_model.speed = getDouble("speed"); }
	if("type".equals(_name)) { // type
		// Per-particle arrays follow one pattern: copy min(incoming length, model length) entries.
		// An incoming array with 3 entries against a model array with 100 changes only entries 0
		// to 2.
		int[] tempType = (int[])getValue("type").getObject();
		for(int i = 0, n1 = Math.min(tempType.length,_model.type.length); i<n1; i++) { 
			_model.type[i] = tempType[i];
		} // for i
	}
	if("color".equals(_name)) { // color
		// Colors are handled as an Object array, so the elements are stored without any type check
		// against a color class.
		Object[] tempColor = (Object[])getValue("color").getObject();
		for(int i = 0, n1 = Math.min(tempColor.length,_model.color.length); i<n1; i++) { 
			_model.color[i] = tempColor[i];
		} // for i
	}
	if("mass".equals(_name)) { // mass
		double[] tempMass = (double[])getValue("mass").getObject();
		for(int i = 0, n1 = Math.min(tempMass.length,_model.mass.length); i<n1; i++) { 
			_model.mass[i] = tempMass[i];
		} // for i
	}
	if("charge".equals(_name)) { // charge
		double[] tempCharge = (double[])getValue("charge").getObject();
		for(int i = 0, n1 = Math.min(tempCharge.length,_model.charge.length); i<n1; i++) { 
			_model.charge[i] = tempCharge[i];
		} // for i
	}
	if("size".equals(_name)) { // size
		double[] tempSize = (double[])getValue("size").getObject();
		for(int i = 0, n1 = Math.min(tempSize.length,_model.size.length); i<n1; i++) { 
			_model.size[i] = tempSize[i];
		} // for i
	}
	if("visible".equals(_name)) { // visible
		// A boolean array shorter than the model's leaves the visibility of the higher-indexed
		// particles unchanged rather than hiding them.
		boolean[] tempVisible = (boolean[])getValue("visible").getObject();
		for(int i = 0, n1 = Math.min(tempVisible.length,_model.visible.length); i<n1; i++) { 
			_model.visible[i] = tempVisible[i];
		} // for i
	}
	if("showVel".equals(_name)) { // showVel
		boolean[] tempShowVel = (boolean[])getValue("showVel").getObject();
		for(int i = 0, n1 = Math.min(tempShowVel.length,_model.showVel.length); i<n1; i++) { 
			_model.showVel[i] = tempShowVel[i];
		} // for i
	}
	if("x".equals(_name)) { // x
		// Positions, velocities and previous positions each arrive under their own name. Each one
		// is updated only when a listener fires for that name, not together with the others.
		double[] tempX = (double[])getValue("x").getObject();
		for(int i = 0, n1 = Math.min(tempX.length,_model.x.length); i<n1; i++) { 
			_model.x[i] = tempX[i];
		} // for i
	}
	if("y".equals(_name)) { // y
		double[] tempY = (double[])getValue("y").getObject();
		for(int i = 0, n1 = Math.min(tempY.length,_model.y.length); i<n1; i++) { 
			_model.y[i] = tempY[i];
		} // for i
	}
	if("vx".equals(_name)) { // vx
		double[] tempVx = (double[])getValue("vx").getObject();
		for(int i = 0, n1 = Math.min(tempVx.length,_model.vx.length); i<n1; i++) { 
			_model.vx[i] = tempVx[i];
		} // for i
	}
	if("vy".equals(_name)) { // vy
		double[] tempVy = (double[])getValue("vy").getObject();
		for(int i = 0, n1 = Math.min(tempVy.length,_model.vy.length); i<n1; i++) { 
			_model.vy[i] = tempVy[i];
		} // for i
	}
	if("xPrev".equals(_name)) { // xPrev
		double[] tempXPrev = (double[])getValue("xPrev").getObject();
		for(int i = 0, n1 = Math.min(tempXPrev.length,_model.xPrev.length); i<n1; i++) { 
			_model.xPrev[i] = tempXPrev[i];
		} // for i
	}
	if("yPrev".equals(_name)) { // yPrev
		double[] tempYPrev = (double[])getValue("yPrev").getObject();
		for(int i = 0, n1 = Math.min(tempYPrev.length,_model.yPrev.length); i<n1; i++) { 
			_model.yPrev[i] = tempYPrev[i];
		} // for i
	}
	if("wallMaxPoints".equals(_name)) { // wallMaxPoints
		// wallMaxPoints and wallNumPoints are stored as given. No wall array is resized to match
		// wallMaxPoints.
		_model.wallMaxPoints = getInt("wallMaxPoints"); }
	if("wallNumPoints".equals(_name)) { // wallNumPoints
		_model.wallNumPoints = getInt("wallNumPoints"); }
	if("wallStartNewOne".equals(_name)) { // wallStartNewOne
		_model.wallStartNewOne = getBoolean("wallStartNewOne"); }
	if("wallPointSelected".equals(_name)) { // wallPointSelected
		_model.wallPointSelected = getInt("wallPointSelected"); }
	if("wallMinDistance".equals(_name)) { // wallMinDistance
		_model.wallMinDistance = getDouble("wallMinDistance"); }
	if("wallAbsortion".equals(_name)) { // wallAbsortion
		_model.wallAbsortion = getDouble("wallAbsortion"); }
	if("wallX".equals(_name)) { // wallX
		// The wall arrays are copied with the same shorter-length rule as the particle arrays.
		// Points beyond the incoming length keep their previous coordinates.
		double[] tempWallX = (double[])getValue("wallX").getObject();
		for(int i = 0, n1 = Math.min(tempWallX.length,_model.wallX.length); i<n1; i++) { 
			_model.wallX[i] = tempWallX[i];
		} // for i
	}
	if("wallY".equals(_name)) { // wallY
		double[] tempWallY = (double[])getValue("wallY").getObject();
		for(int i = 0, n1 = Math.min(tempWallY.length,_model.wallY.length); i<n1; i++) { 
			_model.wallY[i] = tempWallY[i];
		} // for i
	}
	if("wallConnectedTo".equals(_name)) { // wallConnectedTo
		int[] tempWallConnectedTo = (int[])getValue("wallConnectedTo").getObject();
		for(int i = 0, n1 = Math.min(tempWallConnectedTo.length,_model.wallConnectedTo.length); i<n1; i++) { 
			_model.wallConnectedTo[i] = tempWallConnectedTo[i];
		} // for i
	}
	if("wallVisible".equals(_name)) { // wallVisible
		boolean[] tempWallVisible = (boolean[])getValue("wallVisible").getObject();
		for(int i = 0, n1 = Math.min(tempWallVisible.length,_model.wallVisible.length); i<n1; i++) { 
			_model.wallVisible[i] = tempWallVisible[i];
		} // for i
	}
	if("wallDx".equals(_name)) { // wallDx
		double[] tempWallDx = (double[])getValue("wallDx").getObject();
		for(int i = 0, n1 = Math.min(tempWallDx.length,_model.wallDx.length); i<n1; i++) { 
			_model.wallDx[i] = tempWallDx[i];
		} // for i
	}
	if("wallDy".equals(_name)) { // wallDy
		double[] tempWallDy = (double[])getValue("wallDy").getObject();
		for(int i = 0, n1 = Math.min(tempWallDy.length,_model.wallDy.length); i<n1; i++) { 
			_model.wallDy[i] = tempWallDy[i];
		} // for i
	}
	if("wallC".equals(_name)) { // wallC
		double[] tempWallC = (double[])getValue("wallC").getObject();
		for(int i = 0, n1 = Math.min(tempWallC.length,_model.wallC.length); i<n1; i++) { 
			_model.wallC[i] = tempWallC[i];
		} // for i
	}
	if("wallR2".equals(_name)) { // wallR2
		double[] tempWallR2 = (double[])getValue("wallR2").getObject();
		for(int i = 0, n1 = Math.min(tempWallR2.length,_model.wallR2.length); i<n1; i++) { 
			_model.wallR2[i] = tempWallR2[i];
		} // for i
	}
	if("addPositive".equals(_name)) { // addPositive
		// addPositive, addNegative and addWall are separate booleans, each bound to its own radio
		// button in createControl. Nothing in this method keeps them mutually exclusive.
		_model.addPositive = getBoolean("addPositive"); }
	if("addNegative".equals(_name)) { // addNegative
		_model.addNegative = getBoolean("addNegative"); }
	if("addWall".equals(_name)) { // addWall
		_model.addWall = getBoolean("addWall"); }
	if("showField".equals(_name)) { // showField
		_model.showField = getBoolean("showField"); }
	if("showVectorField".equals(_name)) { // showVectorField
		_model.showVectorField = getBoolean("showVectorField"); }
	if("showPotential".equals(_name)) { // showPotential
		_model.showPotential = getBoolean("showPotential"); }
	if("showPotential3D".equals(_name)) { // showPotential3D
		_model.showPotential3D = getBoolean("showPotential3D"); }
	if("showCheckerPotential".equals(_name)) { // showCheckerPotential
		_model.showCheckerPotential = getBoolean("showCheckerPotential"); }
	if("potentialMinimum".equals(_name)) { // potentialMinimum
		_model.potentialMinimum = getDouble("potentialMinimum"); }
	if("potentialMaximum".equals(_name)) { // potentialMaximum
		_model.potentialMaximum = getDouble("potentialMaximum"); }
	if("newX".equals(_name)) { // newX
		_model.newX = getDouble("newX"); }
	if("newY".equals(_name)) { // newY
		_model.newY = getDouble("newY"); }
	if("howMany".equals(_name)) { // howMany
		_model.howMany = getInt("howMany"); }
	if("showSpeeds".equals(_name)) { // showSpeeds
		_model.showSpeeds = getBoolean("showSpeeds"); }
	if("filename".equals(_name)) { // filename
		// The filename text is stored as given, with no check that it is non-empty or names an
		// existing file.
		_model.filename = getString("filename"); }
	}
/**
 * Pushes the whole model state into the interface by name, the reverse of read(String). Every
 * variable is sent on each call, whichever ones changed.
 */
public void propagateValues()  {
	// _isPlaying and _isPaused are not model fields. They come from the simulation and feed the
	// "enabled" properties of the Play, Pause and Step buttons.
	setValue("_isPlaying",_simulation.isPlaying());
	setValue("_isPaused",_simulation.isPaused());
	setValue("minimum",_model.minimum);
	setValue("maximum",_model.maximum);
	setValue("time",_model.time);
	setValue("deltaTime",_model.deltaTime);
	setValue("resistance",_model.resistance);
	setValue("K",_model.K);
	setValue("threshold",_model.threshold);
	setValue("Ex",_model.Ex);
	setValue("Ey",_model.Ey);
	setValue("resolution",_model.resolution);
	// Array fields are handed over as the model's own array references. Whether the interface
	// keeps those references or copies them depends on setValue.
	setValue("field",_model.field);
	setValue("potential",_model.potential);
	setValue("maxParticles",_model.maxParticles);
	setValue("numParticles",_model.numParticles);
	setValue("speed",_model.speed);
	setValue("type",_model.type);
	setValue("color",_model.color);
	setValue("mass",_model.mass);
	setValue("charge",_model.charge);
	setValue("size",_model.size);
	setValue("visible",_model.visible);
	setValue("showVel",_model.showVel);
	setValue("x",_model.x);
	setValue("y",_model.y);
	setValue("vx",_model.vx);
	setValue("vy",_model.vy);
	setValue("xPrev",_model.xPrev);
	setValue("yPrev",_model.yPrev);
	setValue("wallMaxPoints",_model.wallMaxPoints);
	setValue("wallNumPoints",_model.wallNumPoints);
	// Wall state is sent field by field, like particle state. The wall drawable reads wallX,
	// wallY, wallDx, wallDy and wallVisible under these names.
	setValue("wallStartNewOne",_model.wallStartNewOne);
	setValue("wallPointSelected",_model.wallPointSelected);
	setValue("wallMinDistance",_model.wallMinDistance);
	setValue("wallAbsortion",_model.wallAbsortion);
	setValue("wallX",_model.wallX);
	setValue("wallY",_model.wallY);
	setValue("wallConnectedTo",_model.wallConnectedTo);
	setValue("wallVisible",_model.wallVisible);
	setValue("wallDx",_model.wallDx);
	setValue("wallDy",_model.wallDy);
	setValue("wallC",_model.wallC);
	setValue("wallR2",_model.wallR2);
	setValue("addPositive",_model.addPositive);
	setValue("addNegative",_model.addNegative);
	setValue("addWall",_model.addWall);
	setValue("showField",_model.showField);
	setValue("showVectorField",_model.showVectorField);
	setValue("showPotential",_model.showPotential);
	setValue("showPotential3D",_model.showPotential3D);
	setValue("showCheckerPotential",_model.showCheckerPotential);
	setValue("potentialMinimum",_model.potentialMinimum);
	setValue("potentialMaximum",_model.potentialMaximum);
	setValue("newX",_model.newX);
	setValue("newY",_model.newY);
	setValue("howMany",_model.howMany);
	setValue("showSpeeds",_model.showSpeeds);
	// Sent last, together with every other value, so the filename text field is refreshed on each
	// call.
	setValue("filename",_model.filename);
	}

/**
 * Builds the widget tree in parent-before-child order. Each addNamed call creates a control
 * element and chains setProperty calls to configure it, and getObject returns the underlying Swing
 * or drawing object that is stored in the matching field. A "parent" property must name an element
 * created earlier in this method.
 */
private void createControl()  {
	// Creates a frame that is not visible, is 100 by 100, has a green background and has
	// waitForReset set. It gets no field and no children here.
	addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
	// Every element is given "_ejs_SecondAction_" set to "updateAfterModelAction()". The title and
	// size pass through translateString, with the quoted "621,311" as the default size. Closing
	// this frame runs _model._onExit() and, with exit set to true, ends the program.
	mainFrame = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","mainFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.mainFrame.title","Particles and Walls")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.mainFrame.size","\"621,311\"")).getObject();
	// Border layout in the frame: this panel goes west, panelEast goes east and the drawing panel
	// takes the center.
	panel = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","mainFrame").setProperty("layout","border").getObject();
	// Grid layout 0,1 means any number of rows in a single column, so the 11 buttons and
	// checkboxes below stack vertically in the order they are created.
	panelButtons = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelButtons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panel").setProperty("layout","grid:0,1,0,0").getObject();
	// enabled is bound to the variable _isPaused rather than a literal, so Play and Step are
	// usable only while paused, and Pause only while playing. propagateValues keeps these values
	// current.
	Play = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text",_simulation.translateString("View.Play.text","Play")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_Play_action()").getObject();
	Pause = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text",_simulation.translateString("View.Pause.text","Pause")).setProperty("enabled","_isPlaying").setProperty("action","_model._method_for_Pause_action()").getObject();
	Step = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text",_simulation.translateString("View.Step.text","Step")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_Step_action()").getObject();
	Reset = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text",_simulation.translateString("View.Reset.text","Reset")).setProperty("action","_model._method_for_Reset_action()").getObject();
	Freeze = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Freeze").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text",_simulation.translateString("View.Freeze.text","Freeze")).setProperty("action","_model._method_for_Freeze_action()").getObject();
	Collapse = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Collapse").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text",_simulation.translateString("View.Collapse.text","Collapse")).setProperty("action","_model._method_for_Collapse_action()").getObject();
	// Checkboxes have both a bound variable and an action. The boolean (showSpeeds here) is
	// updated by the binding, and the named model method also runs on each toggle.
	Velocities = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Velocities").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("variable","showSpeeds").setProperty("text",_simulation.translateString("View.Velocities.text","Velocities")).setProperty("action","_model._method_for_Velocities_action()").getObject();
	VectorField = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","VectorField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("variable","showVectorField").setProperty("text",_simulation.translateString("View.VectorField.text","Vector Field")).setProperty("action","_model._method_for_VectorField_action()").getObject();
	Contour = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Contour").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("variable","showPotential").setProperty("text",_simulation.translateString("View.Contour.text","Contour")).setProperty("action","_model._method_for_Contour_action()").getObject();
	// Checker and Surface start unselected, and each is bound to the variable that controls its
	// drawable's visibility.
	Checker = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Checker").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("variable","showCheckerPotential").setProperty("selected","false").setProperty("text",_simulation.translateString("View.Checker.text","Checker view")).setProperty("action","_model._method_for_Checker_action()").getObject();
	Surface = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Surface").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("variable","showPotential3D").setProperty("selected","false").setProperty("text",_simulation.translateString("View.Surface.text","3D view")).setProperty("action","_model._method_for_Surface_action()").getObject();
	panelEast = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelEast").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","mainFrame").setProperty("layout","border").getObject();
	// Grid layout 0,2 gives two columns. The 10 children below (two number fields, four radio
	// buttons and four buttons) fill five rows, left to right, in creation order.
	panelEastButtons = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelEastButtons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panelEast").setProperty("layout","grid:0,2,0,0").getObject();
	// Read-only display of numParticles, formatted with the pattern "Particles = 0". fieldHowmany
	// is editable, so the user can set howMany.
	fieldParticles = (javax.swing.JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","fieldParticles").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("variable","numParticles").setProperty("format",_simulation.translateString("View.fieldParticles.format","Particles = 0")).setProperty("editable","false").getObject();
	fieldHowmany = (javax.swing.JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","fieldHowmany").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("variable","howMany").setProperty("format",_simulation.translateString("View.fieldHowmany.format","Add 0")).getObject();
	// Each radio button is bound to its own boolean. Only Field also has an action, which runs
	// _method_for_Field_action when it is clicked.
	Positive = (javax.swing.JRadioButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","Positive").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panelEastButtons").setProperty("variable","addPositive").setProperty("text",_simulation.translateString("View.Positive.text","Positive")).setProperty("mnemonic",_simulation.translateString("View.Positive.mnemonic","P")).getObject();
	Negative = (javax.swing.JRadioButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","Negative").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("variable","addNegative").setProperty("text",_simulation.translateString("View.Negative.text","Negative")).setProperty("mnemonic",_simulation.translateString("View.Negative.mnemonic","N")).getObject();
	Wall = (javax.swing.JRadioButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","Wall").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("variable","addWall").setProperty("text",_simulation.translateString("View.Wall.text","Build Wall")).setProperty("mnemonic",_simulation.translateString("View.Wall.mnemonic","W")).getObject();
	Field = (javax.swing.JRadioButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","Field").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("variable","showField").setProperty("text",_simulation.translateString("View.Field.text","Show Field")).setProperty("mnemonic",_simulation.translateString("View.Field.mnemonic","F")).setProperty("action","_model._method_for_Field_action()").getObject();
	// These four buttons only call model methods. What clearing, saving or reading does is decided
	// in the model, which for Save and Read uses the filename variable.
	clearParts = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","clearParts").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("text",_simulation.translateString("View.clearParts.text","No Parts")).setProperty("action","_model._method_for_clearParts_action()").getObject();
	clearWalls = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","clearWalls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("text",_simulation.translateString("View.clearWalls.text","No Walls")).setProperty("action","_model._method_for_clearWalls_action()").getObject();
	Save = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Save").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("text",_simulation.translateString("View.Save.text","Save")).setProperty("action","_model._method_for_Save_action()").getObject();
	Read = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Read").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelEastButtons").setProperty("text",_simulation.translateString("View.Read.text","Read")).setProperty("action","_model._method_for_Read_action()").getObject();
	panelSouthEast = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelSouthEast").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","panelEast").setProperty("layout","grid:0,1,0,0").getObject();
	// Resistance slider from 0.0 to 0.2 with 9 ticks, so ticks fall every 0.2 / 8 = 0.025. The
	// value is shown with three decimals and the tick labels with up to two.
	sliderFriction = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderFriction").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelSouthEast").setProperty("variable","resistance").setProperty("minimum","0.0").setProperty("maximum","0.2").setProperty("format",_simulation.translateString("View.sliderFriction.format","Res = 0.000")).setProperty("ticks","9").setProperty("ticksFormat",_simulation.translateString("View.sliderFriction.ticksFormat","0.##")).setProperty("size",_simulation.translateString("View.sliderFriction.size","150,70")).getObject();
	// Absorption slider from 0.0 to 1.0 with 9 ticks, so ticks fall every 1.0 / 8 = 0.125, bound
	// to wallAbsortion.
	sliderWallAbsortion = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","sliderWallAbsortion").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelSouthEast").setProperty("variable","wallAbsortion").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.sliderWallAbsortion.format","Wall Absortion = 0.00")).setProperty("ticks","9").setProperty("ticksFormat",_simulation.translateString("View.sliderWallAbsortion.ticksFormat","0.#")).getObject();
	panelEastCenter = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelEastCenter").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panelEast").setProperty("layout","border").getObject();
	panelFilename = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelFilename").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panelEastCenter").setProperty("layout","border").getObject();
	// Text field bound to filename. An edit reaches the model through the filename listener and
	// read(String).
	fieldFilename = (javax.swing.JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlTextField","fieldFilename").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panelFilename").setProperty("variable","filename").setProperty("font","Dialog,PLAIN,14").getObject();
	// Autoscaling is off on both axes, and both use the same minimum and maximum variables, so the
	// visible region is always a square in world units. Clicks and drags write the pointer
	// position into newX and newY before the press or drag action runs in the model.
	drawingPanel = (org.opensourcephysics.display.InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","minimum").setProperty("maximumX","maximum").setProperty("minimumY","minimum").setProperty("maximumY","maximum").setProperty("x","newX").setProperty("y","newY").setProperty("dragaction","_model._method_for_drawingPanel_dragaction()").setProperty("action","_model._method_for_drawingPanel_action()").getObject();
	// The contour plot and the checker grid plot both draw the potential array with 21 levels and
	// a spectrum color map. Their z range is fixed by potentialMinimum and potentialMaximum, so
	// colors do not rescale as the potential changes.
	contourPotencial = (org.opensourcephysics.display2d.ContourPlot) addNamed("org.opensourcephysics.ejs.control.drawables.ControlContourPlot","contourPotencial").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("data","potential").setProperty("autoscaleZ","false").setProperty("minimumZ","potentialMinimum").setProperty("maximumZ","potentialMaximum").setProperty("levels","21").setProperty("colormode","spectrum").setProperty("visible","showPotential").getObject();
	checkerField = (org.opensourcephysics.display2d.GridPlot) addNamed("org.opensourcephysics.ejs.control.drawables.ControlGridPlot","checkerField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("data","potential").setProperty("minimumZ","potentialMinimum").setProperty("maximumZ","potentialMaximum").setProperty("levels","21").setProperty("colormode","spectrum").setProperty("visible","showCheckerPotential").getObject();
	// The vector field draws the field array with a fixed scale from 0 to 7, coloured in 16 levels
	// from blue to red, and is shown only when showVectorField is true.
	vectorField = (org.opensourcephysics.displayejs.VectorField3D) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D","vectorField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("data","field").setProperty("autoscale","false").setProperty("minimum","0").setProperty("maximum","7").setProperty("visible","showVectorField").setProperty("levels","16").setProperty("mincolor","blue").setProperty("maxcolor","red").setProperty("zoom","5").getObject();
	// The element count comes from maxParticles, so x, y, size, visible and color must each hold
	// at least that many entries. Unused particles are hidden through their visible entry, not by
	// shrinking the set.
	particleSet = (org.opensourcephysics.displayejs.ElementSet) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","particleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","maxParticles").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("visible","visible").setProperty("style","FILLED_CIRCLE").setProperty("elementposition","CENTERED").setProperty("color","color").getObject();
	// Each wall point is drawn as a segment from (wallX, wallY) with offset (wallDx, wallDy). The
	// set is sized by wallMaxPoints, and wallVisible hides the unused entries. enabled is set to
	// false on this set.
	walls = (org.opensourcephysics.displayejs.ElementSet) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","walls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","wallMaxPoints").setProperty("x","wallX").setProperty("y","wallY").setProperty("sizex","wallDx").setProperty("sizey","wallDy").setProperty("visible","wallVisible").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","black").getObject();
	// One velocity arrow per particle slot, starting at the particle position and scaled five
	// times (vx, vy). Each arrow shows only where that particle's showVel entry is true.
	arrowSet = (org.opensourcephysics.displayejs.ElementSet) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","arrowSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","maxParticles").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("scalex","5.0").setProperty("scaley","5.0").setProperty("visible","showVel").setProperty("style","ARROW").setProperty("color","pink").getObject();
	// A single arrow drawn at the last pointer position (newX, newY) with components (Ex, Ey)
	// scaled by 20, shown only when showField is true. Its color is given as RGB 64,128,0.
	arrowField = (org.opensourcephysics.displayejs.InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","arrowField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","newX").setProperty("y","newY").setProperty("sizex","Ex").setProperty("sizey","Ey").setProperty("scalex","20.0").setProperty("scaley","20.0").setProperty("visible","showField").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","64,128,0").getObject();
	// Visibility is bound to showPotential3D, so selecting the 3D view checkbox opens this dialog.
	// The default location is 100,100, and the size passes through translateString.
	dialogSurface = (javax.swing.JDialog) addNamed("org.opensourcephysics.ejs.control.swing.ControlDialog","dialogSurface").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.dialogSurface.title","Potential Surface")).setProperty("layout","border").setProperty("visible","showPotential3D").setProperty("location","\"100,100\"").setProperty("size",_simulation.translateString("View.dialogSurface.size","\"309,319\"")).getObject();
	// Fixed axes from -1 to 1 on both x and y, independent of the minimum and maximum variables
	// used by the main drawing panel.
	drawingPanel2 = (org.opensourcephysics.display.InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dialogSurface").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-1.0").setProperty("maximumY","1.0").getObject();
	// Draws the same potential array as the contour and grid plots, with the same fixed z range,
	// so all three views use one color scale.
	surfacePlot = (org.opensourcephysics.display2d.SurfacePlot) addNamed("org.opensourcephysics.ejs.control.drawables.ControlSurfacePlot","surfacePlot").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel2").setProperty("data","potential").setProperty("autoscaleZ","false").setProperty("minimumZ","potentialMinimum").setProperty("maximumZ","potentialMaximum").setProperty("visible","showPotential3D").getObject();
	}
}
