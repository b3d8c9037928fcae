/*
 * Runs an image picker screen: onCreate lays out the screen and builds a GalleryLoader, a path
 * delivered to onImagePicked goes back to the caller before the activity finishes, and the back
 * key finishes without setting a result. onDestroy empties and then releases the BitmapCache
 * returned by getInstance().
 */
package com.dorvetor.photogridbuilder.customgallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import unnamed.BitmapCache;
import unnamed.GalleryLoader;
import unnamed.OnImagePickedListener;

public class ImagePickerActivity
  extends Activity
  implements OnImagePickedListener
{
  private static int pickCount;
  private GalleryLoader b;
  private LinearLayout c;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(1);
    getWindow().setFlags(1024, 1024);
    setContentView(2131427400);
    this.c = ((LinearLayout)findViewById(2131231054));
    this.b = new GalleryLoader(this, this.c);
    // pickCount is static, so each new instance resets the one counter shared by all of them.
    pickCount = 0;
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    switch (keyCode)
    {
    case KeyEvent.KEYCODE_BACK: 
      finish();
      return true;
    default: 
      return super.onKeyDown(keyCode, event);
    }
  }
  
  @Override
  protected void onResume()
  {
    // Any loaded items are dropped each time the screen resumes, before super.onResume() runs.
    GalleryLoader loader = this.b;
    if (loader.items != null) {
      loader.items.clear();
    }
    super.onResume();
  }
  
  @Override
  public final void onImagePicked(String path)
  {
    setResult(-1, new Intent().putExtra("path", path));
    finish();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    BitmapCache.getInstance().clear();
    BitmapCache.getInstance().clear();
    BitmapCache.getInstance().release();
    System.gc();
  }
}
