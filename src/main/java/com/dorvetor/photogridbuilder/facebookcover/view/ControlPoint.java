package com.dorvetor.photogridbuilder.facebookcover.view;

import android.graphics.PointF;

public class ControlPoint
  extends PointF
{
  // Offsets the point by (dx, dy)
  public final void move(float dx, float dy)
  {
    // Example: move(3, -1) shifts the point by (3, -1).
    offset(dx, dy);
  }
}
