// Part of the project's small replacement of the simulation library (stubs/).
package org.opensourcephysics.numerics;

/** Classic fourth-order Runge-Kutta; advances ode.getState() in place. */
public class RK4 implements ODESolver {
  private final ODE ode;
  private double h = 0.1;
  private double[] k1, k2, k3, k4, tmp;

  /**
   * Arrays wait for initialize or the first step here; the library's constructor already
   * initializes at step 0.1.
   */
  public RK4(ODE ode) {
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    h = stepSize;
    alloc(ode.getState().length);
  }

  private void alloc(int n) {
    k1 = new double[n]; k2 = new double[n]; k3 = new double[n]; k4 = new double[n]; tmp = new double[n];
  }

  public double step() {
    double[] x = ode.getState();
    int n = x.length;
    if (k1 == null || k1.length != n) alloc(n);
    ode.getRate(x, k1);
    for (int i = 0; i < n; i++) tmp[i] = x[i] + 0.5 * h * k1[i];
    ode.getRate(tmp, k2);
    for (int i = 0; i < n; i++) tmp[i] = x[i] + 0.5 * h * k2[i];
    ode.getRate(tmp, k3);
    for (int i = 0; i < n; i++) tmp[i] = x[i] + h * k3[i];
    ode.getRate(tmp, k4);
    for (int i = 0; i < n; i++) x[i] += h / 6.0 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
    return h;
  }

  public void setStepSize(double stepSize) {
    h = stepSize;
  }

  public double getStepSize() {
    return h;
  }
}
