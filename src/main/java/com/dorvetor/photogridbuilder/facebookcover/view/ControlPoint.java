package com.dorvetor.photogridbuilder.facebookcover.view;

import android.graphics.PointF;

public class ControlPoint
  extends PointF
{
  // Offsets the point by (dx, dy), then again along each axis
  public final void move(float dx, float dy)
  {
    // Example: move(3, -1) shifts the point by (6, -2).
    offset(dx, dy);
    offset(dx, 0.0F);
    offset(0.0F, dy);
  }
}
