package org.opensourcephysics.display2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ContourPlotTest {
  /** One grid cell; v[i][j] is the value at column i, row j. */
  private static ContourPlot cell(double[][] v) {
    ContourPlot plot = new ContourPlot();
    // The data is indexed [column][row][component], with one component per point.
    plot.setData(new double[][][] {{{v[0][0]}, {v[0][1]}}, {{v[1][0]}, {v[1][1]}}});
    return plot;
  }

  /** The segment joins a and b, in either order. */
  private static void assertSegment(double[] s, double[] a, double[] b) {
    boolean forward = Math.hypot(s[0] - a[0], s[1] - a[1]) < 1e-9
        && Math.hypot(s[2] - b[0], s[3] - b[1]) < 1e-9;
    boolean backward = Math.hypot(s[0] - b[0], s[1] - b[1]) < 1e-9
        && Math.hypot(s[2] - a[0], s[3] - a[1]) < 1e-9;
    assertTrue(Arrays.toString(s), forward || backward);
  }

  @Test
  public void aLevelCrossesEachEdgeWhereLinearInterpolationPutsIt() {
    // 0 at (0,0), 2 at (2,0), 4 along the top; the world range is 0..2 on both axes.
    List<double[]> segments = cell(new double[][] {{0, 4}, {2, 4}}).contour(1, 0, 2, 0, 2);
    assertEquals(1, segments.size());
    // Level 1 is half-way from 0 to 2 along the bottom and a quarter from 0 to 4 up the left side.
    assertSegment(segments.get(0), new double[] {1, 0}, new double[] {0, 0.5});
  }

  @Test
  public void aSaddleCellIsSplitAsTheMeanOfItsCornersSays() {
    // 1 at (0,0) and (1,1), 0 at the other corners: the mean is 0.5.
    double[][] saddle = {{1, 0}, {0, 1}};
    // At 0.4 the centre is above, like the corners of value 1: the low corners are cut off.
    List<double[]> low = cell(saddle).contour(0.4, 0, 1, 0, 1);
    assertEquals(2, low.size());
    // The bottom runs from 1 at x = 0 to 0 at x = 1, so 0.4 lies at x = 0.6. The right side runs
    // from 0 up to 1, so 0.4 lies at y = 0.4.
    assertSegment(low.get(0), new double[] {0.6, 0}, new double[] {1, 0.4});
    assertSegment(low.get(1), new double[] {0.4, 1}, new double[] {0, 0.6});
    // At 0.6 the centre is below: the high corners are cut off.
    List<double[]> high = cell(saddle).contour(0.6, 0, 1, 0, 1);
    assertEquals(2, high.size());
    // At 0.6, the bottom gives x = 0.4, and the left side, falling from 1 to 0, gives y = 0.4.
    assertSegment(high.get(0), new double[] {0, 0.4}, new double[] {0.4, 0});
    assertSegment(high.get(1), new double[] {1, 0.6}, new double[] {0.6, 1});
  }
}
