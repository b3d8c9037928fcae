package unnamed;

import com.dorvetor.flowerframe.ui.activities.album.AlbumActivity;

/** Hilt's generated entry point that Hilt_AlbumActivity calls on the activity component. */
public interface HiltWrapper_AlbumActivity_GeneratedInjector {
    void injectAlbumActivity(AlbumActivity albumActivity);
}
