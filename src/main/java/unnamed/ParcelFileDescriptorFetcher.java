/*
 * Opens a content URI as a ParcelFileDescriptor taken from its asset file descriptor, and closes
 * that descriptor when the loaded data is released.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorFetcher extends ContentUriFetcher {
   public ParcelFileDescriptorFetcher(ContentResolver contentResolver, Uri uri, boolean data) {
      super(contentResolver, uri, data);
   }

   @Override
   public Class getDataClass() {
      return ParcelFileDescriptor.class;
   }

   @Override
   public ParcelFileDescriptor loadData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
      AssetFileDescriptor assetFd = openAssetFileDescriptor(uri);
      // A null descriptor becomes a FileNotFoundException naming the URI instead of a null result.
      if (assetFd == null) {
         throw new FileNotFoundException("FileDescriptor is null for: " + uri);
      } else {
         // Only the inner ParcelFileDescriptor is returned; close later releases it through
         // closeDescriptor.
         return assetFd.getParcelFileDescriptor();
      }
   }

   @Override
   public void close(Object data) throws IOException {
      this.closeDescriptor((ParcelFileDescriptor) data);
   }

   public void closeDescriptor(ParcelFileDescriptor fileDescriptor) throws IOException {
      fileDescriptor.close();
   }
}
